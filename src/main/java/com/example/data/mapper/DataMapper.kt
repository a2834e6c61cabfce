/*
 * Converts between data-layer records and domain models for open tabs, bookmarks, history entries
 * and video files. Each conversion copies every field into the property of the same name without
 * changing any value. The list helpers apply the single-item conversion to each element in order.
 * A domain-to-data direction exists only for single items, not for lists.
 */
package com.example.data.mapper

import com.example.data.model.local.file.FileData
import com.example.data.model.local.tab.BookmarkEntity
import com.example.data.model.local.tab.CurrentTabEntity
import com.example.data.model.local.tab.HistoryTabEntity
import com.example.domain.entities.FileVideoEntity
import com.example.domain.entities.tab.Bookmark
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.entities.tab.HistoryTab

fun CurrentTabEntity.toDomain() = CurrentTab(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    createdAt = createdAt
)

fun CurrentTab.toEntity() = CurrentTabEntity(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    createdAt = createdAt
)

/**
 * Unlike the tab models, a bookmark also carries `folderId` and `position`, and both are copied in
 * both directions.
 */
fun BookmarkEntity.toDomain() = Bookmark(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    folderId = folderId,
    position = position,
    createdAt = createdAt
)

fun Bookmark.toEntity() = BookmarkEntity(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    folderId = folderId,
    position = position,
    createdAt = createdAt
)


/**
 * A history entry differs from a current tab by its `visitCount`, which is passed through
 * unchanged.
 */
fun HistoryTabEntity.toDomain() = HistoryTab(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    visitCount = visitCount,
    createdAt = createdAt
)

fun HistoryTab.toEntity() = HistoryTabEntity(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    visitCount = visitCount,
    createdAt = createdAt
)

/**
 * File records map to `FileVideoEntity`, and the reverse uses `toData` rather than `toEntity`.
 * Both directions keep the `isSelect` and `isPrivate` flags and the `createAt` field.
 */
fun FileData.toDomain() = FileVideoEntity(
    id = id,
    name = name,
    path = path,
    sizeInBytes = sizeInBytes,
    mimeType = mimeType,
    durationInMillis = durationInMillis,
    thumbnailPath = thumbnailPath,
    isSelect = isSelect,
    isPrivate = isPrivate,
    createAt = createAt,
)

fun FileVideoEntity.toData() = FileData(
    id = id,
    name = name,
    path = path,
    sizeInBytes = sizeInBytes,
    mimeType = mimeType,
    durationInMillis = durationInMillis,
    thumbnailPath = thumbnailPath,
    isSelect = isSelect,
    isPrivate = isPrivate,
    createAt = createAt,
)

@JvmName("toDomainCurrentTab")
fun List<CurrentTabEntity>.toDomain() = map { it.toDomain() }

@JvmName("toDomainBookmark")
fun List<BookmarkEntity>.toDomain() = map { it.toDomain() }

@JvmName("toDomainHistoryTab")
fun List<HistoryTabEntity>.toDomain() = map { it.toDomain() }

/**
 * An empty input list produces an empty list.
 */
@JvmName("toDomainFileData")
fun List<FileData>.toDomain() = map { it.toDomain() }
