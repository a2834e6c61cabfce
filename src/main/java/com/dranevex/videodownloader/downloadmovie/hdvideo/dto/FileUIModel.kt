package com.dranevex.videodownloader.downloadmovie.hdvideo.dto

import com.example.domain.entities.FileVideoEntity

/**
 * A downloaded file as the lists show it. mimeType and thumbnailPath ride along so that toDomain
 * writes the row back whole.
 */
data class FileUIModel(
    val id: Long,
    val name: String,
    val path: String,
    val sizeInBytes: Long,
    val durationInMillis: Long,
    val createAt: Long,
    val mimeType: String,
    val thumbnailPath: String?,
    val isSelected: Boolean = false,
)

fun FileVideoEntity.toPresentation(): FileUIModel = FileUIModel(
    id = id,
    name = name,
    path = path ?: "",
    sizeInBytes = sizeInBytes,
    durationInMillis = durationInMillis,
    createAt = createAt,
    mimeType = mimeType,
    thumbnailPath = thumbnailPath,
)

/**
 * The row goes back as not private: the files list holds only public files, and the private folder
 * writes a file back only to unlock it.
 */
fun FileUIModel.toDomain(): FileVideoEntity = FileVideoEntity(
    id = id,
    name = name,
    path = path,
    sizeInBytes = sizeInBytes,
    mimeType = mimeType,
    durationInMillis = durationInMillis,
    thumbnailPath = thumbnailPath,
    createAt = createAt,
)
