/*
 * Maps a language code to the regions offered under it, as fixed RegionModel lists whose names
 * double as ids. Each call builds new entries, all unselected.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel

import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model.RegionModel

/**
 * The regions offered under a language when the list shows regions; a language without any gets
 * none.
 */
object RegionHelper {
    /**
     * Exact, case-sensitive match on the code: "en" gives two regions, while "EN" or "fr" give an
     * empty list.
     */
    fun getRegionsByLanguage(code: String): List<RegionModel> = when (code) {
        "en" -> listOf(
            RegionModel("English (US)", R.drawable.ic_language_us),
            RegionModel("English (UK)", R.drawable.ic_language_en),
        )
        "es" -> listOf(
            RegionModel("Español (España)", R.drawable.ic_language_es),
            RegionModel("Español (México)", R.drawable.ic_language_mexico),
        )
        "pt" -> listOf(
            RegionModel("Português (Portugal)", R.drawable.ic_language_pt),
            RegionModel("Português (Brasil)", R.drawable.ic_language_brazin),
        )
        else -> emptyList()
    }
}
