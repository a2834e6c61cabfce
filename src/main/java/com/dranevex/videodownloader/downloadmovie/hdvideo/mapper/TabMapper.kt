/*
 * Converts bookmark, open-tab and history records between domain entities and UI models, with list
 * helpers for the domain-to-UI direction. Tab and history conversions copy fields one for one,
 * while bookmark conversion drops or fills in some values.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.mapper

import com.example.domain.entities.tab.Bookmark
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.entities.tab.HistoryTab
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.BookmarkUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.CurrentTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel

/**
 * Extension functions để map giữa Domain và UI models
 */

// Bookmark mappers
fun Bookmark.toUiModel(): BookmarkUiModel = BookmarkUiModel(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    createdAt = createdAt,
    folderId = folderId,
    isSelected = false
)

/**
 * Arguments go to the Bookmark constructor by position, so their order must match it. The current
 * clock time goes in sixth, the position argument (0 when omitted) in eighth, and the model's
 * createdAt last. Bookmark.toUiModel reads no position, so callers must supply it again.
 */
fun BookmarkUiModel.toDomain(position: Int = 0): Bookmark = Bookmark(
    id,
    title,
    url,
    thumbnailPath,
    favIconPath,
    System.currentTimeMillis(),
    folderId,
    position,
    createdAt
)

/**
 * Each element is mapped on its own, so an empty list gives an empty list.
 */
fun List<Bookmark>.toBookmarkUiList(): List<BookmarkUiModel> = map { it.toUiModel() }

// CurrentTab mappers
fun CurrentTab.toUiModel(): CurrentTabUiModel = CurrentTabUiModel(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    createdAt = createdAt
)

/**
 * Named arguments copy every field unchanged, so a round trip through toUiModel keeps all values.
 */
fun CurrentTabUiModel.toDomain(): CurrentTab = CurrentTab(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    createdAt = createdAt
)

fun List<CurrentTab>.toCurrentTabUiList(): List<CurrentTabUiModel> = map { it.toUiModel() }

// HistoryTab mappers
fun HistoryTab.toUiModel(): HistoryTabUiModel = HistoryTabUiModel(
    id = id,
    title = title,
    url = url,
    thumbnailPath = thumbnailPath,
    favIconPath = favIconPath,
    lastAccessed = lastAccessed,
    visitCount = visitCount,
    createdAt = createdAt
)

fun HistoryTabUiModel.toDomain(): HistoryTab = HistoryTab(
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
 * The list order is kept.
 */
fun List<HistoryTab>.toHistoryTabUiList(): List<HistoryTabUiModel> = map { it.toUiModel() }
