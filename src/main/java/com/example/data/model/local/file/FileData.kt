/*
 * Room row for a stored video file. isPrivate separates private-folder files from public ones.
 */
package com.example.data.model.local.file

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 makes Room assign a new id on insert. path may be null.
 */
@Entity(tableName = "files")
data class FileData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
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
