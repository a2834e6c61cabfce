/*
 * Parcelable browser view states, with @SerializedName fixing Gson field names; every variant
 * overrides the base pageCount.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

sealed class StateViewBrowser(open val pageCount: Int): Parcelable {

    @Parcelize
    data class Default(
        @SerializedName("pageCount")
        override val pageCount: Int
    ): StateViewBrowser(pageCount)

    /**
     * Only Error defaults pageCount, to 0, so it can be built from message and errorCode alone.
     */
    @Parcelize
    data class Error (
        @SerializedName("message")
        val message: String,
        @SerializedName("errorCode")
        val errorCode: Int,
        @SerializedName("pageCount")
        override val pageCount: Int = 0
        ): StateViewBrowser(pageCount)

    /**
     * Running adds a url and an integer progress to the page count.
     */
    @Parcelize
    data class Running(
        @SerializedName("pageCount")
        override val pageCount: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("progress")
        val progress: Int
    ): StateViewBrowser(pageCount)
}
