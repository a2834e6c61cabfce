package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model

/**
 * A row of the language list. id is the language's id (a region's for Child); itemId names the
 * region a tap on the row selects.
 */
sealed class LanguageItem {
    abstract val id: String
    abstract val itemId: String

    data class ParentWithoutChild(val language: LanguageModel) : LanguageItem() {
        override val id: String get() = language.id
        override val itemId: String get() = language.mainRegion.id
    }

    data class Parent(val language: LanguageModel) : LanguageItem() {
        override val id: String get() = language.id
        override val itemId: String get() = language.id
    }

    data class Child(val language: LanguageModel, val region: RegionModel) : LanguageItem() {
        override val id: String get() = region.id
        override val itemId: String get() = region.id
    }
}
