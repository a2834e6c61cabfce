/*
 * Holds one tab's state as a Parcelable data class that Gson serializes under names equal to the
 * property names; id defaults to 0L and both paths to null.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * favIconPath is the only var, so it can change after creation; title, url, lastAccessed and
 * createdAt have no defaults.
 */
@Parcelize
data class CurrentTabUiModel(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnailPath") val thumbnailPath: String? = null,
    @SerializedName("favIconPath") var favIconPath: String? = null,
    @SerializedName("lastAccessed") val lastAccessed: Long,
    @SerializedName("createdAt") val createdAt: Long,
) : Parcelable
