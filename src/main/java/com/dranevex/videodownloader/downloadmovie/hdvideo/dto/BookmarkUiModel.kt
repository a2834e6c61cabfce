/*
 * Holds one bookmark as a Parcelable data class that Gson serializes under names equal to the
 * property names; thumbnailPath and favIconPath may be null.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isSelected is the only mutable field and defaults to false; it is serialized and parcelled with
 * the rest.
 */
@Parcelize
data class BookmarkUiModel(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnailPath") val thumbnailPath: String?,
    @SerializedName("favIconPath") val favIconPath: String?,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("folderId") val folderId: Long,
    @SerializedName("isSelected") var isSelected: Boolean = false,
) : Parcelable
