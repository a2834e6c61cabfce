/*
 * Describes one video file, with its size in bytes and its duration in milliseconds; isSelect and
 * isPrivate default to false, while createAt has no default and must always be given.
 */
package com.example.domain.entities

data class FileVideoEntity(
    val id: Long,
    val name: String,
    val path: String?,
    val sizeInBytes: Long,
    val mimeType: String,
    val durationInMillis: Long,
    val thumbnailPath: String?,
    val isSelect: Boolean = false,
    val isPrivate: Boolean = false,
    val createAt: Long
)
