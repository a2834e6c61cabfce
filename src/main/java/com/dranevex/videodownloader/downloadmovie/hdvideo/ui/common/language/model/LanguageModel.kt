package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model

/**
 * A language with its main region and, where it has them, extra regions to pick from. Its code is
 * also its id.
 */
data class LanguageModel(
    val name: String,
    val code: String,
    val mainRegion: RegionModel,
    val extraRegion: List<RegionModel> = emptyList(),
    val isExpanded: Boolean = false,
    val showHand: Boolean = false,
) {
    val id: String get() = code

    /**
     * The rows of this language: a single row when it has no extra regions; otherwise a parent
     * row, followed by one row per extra region while it is expanded.
     */
    fun toItemModel(): List<LanguageItem> {
        if (extraRegion.isEmpty()) return listOf(LanguageItem.ParentWithoutChild(this))
        val parent = LanguageItem.Parent(this)
        if (!isExpanded) return listOf(parent)
        return listOf(parent) + extraRegion.map { LanguageItem.Child(this, it) }
    }
}
