/*
 * Holds the fixed catalogue of supported video sites that the app offers as starting points, and
 * builds a new read-only list on each call.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.SocialPlatformItem

object AppUtils {
    /**
     * Returns seven entries in the order written, each pairing an icon drawable, a display name
     * and a starting URL. Ids are set by hand and not taken from list position. For example, X
     * sits at index 3 but carries id 4, so code must not treat an id as an index.
     */
    fun getListSocialItem(context: Context): List<SocialPlatformItem> {
        return listOf(
            SocialPlatformItem(
                id = 0,
                drawableRes = R.drawable.ic_facebook,
                name = "Facebook",
                initialUrl = "https://www.facebook.com/watch/",
            ),
            SocialPlatformItem(
                id = 1,
                drawableRes = R.drawable.ic_insta,
                name = "Instagram",
                initialUrl = "https://www.instagram.com/reels/",
            ),
            SocialPlatformItem(
                id = 2,
                drawableRes = R.drawable.ic_tiktok,
                name = "Tiktok",
                initialUrl = "https://www.tiktok.com/explore",
            ),
            SocialPlatformItem(
                id = 4,
                drawableRes = R.drawable.ic_twitter,
                name = "X",
                initialUrl = "https://x.com/",
            ),
            SocialPlatformItem(
                id = 5,
                drawableRes = R.drawable.ic_vimeo,
                name = "Vimeo",
                initialUrl = "https://vimeo.com/",
            ),
            SocialPlatformItem(
                id = 0,
                drawableRes = R.drawable.ic_daily_motion,
                name = "Dailymotion",
                initialUrl = "https://www.dailymotion.com/",
            ),
            SocialPlatformItem(
                id = 0,
                drawableRes = R.drawable.ic_pinterest,
                name = "Pinterest",
                initialUrl = "https://www.pinterest.com/",
            )
        )
    }
}
