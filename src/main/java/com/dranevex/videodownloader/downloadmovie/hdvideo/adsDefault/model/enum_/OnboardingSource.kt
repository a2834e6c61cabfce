/*
 * Maps the keys intro1 and intro4 to two onboarding sources.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_

enum class OnboardingSource(val key: String) {
    ONBOARDING1("intro1"),
    ONBOARDING4("intro4");

    companion object {
        /**
         * Lookup is exact and case-sensitive, so any other key, such as "intro2", returns null.
         */
        fun fromKey(key: String): OnboardingSource? = entries.find { it.key == key }
    }
}
