/*
 * Exposes the stored bookmarks as a StateFlow of UI models and keeps a flag for whether one URL is
 * bookmarked. getAllBookmarks streams use-case results into listBookmark. The add and delete
 * methods write through the use cases and then re-run checkBookmark so checkBookmarkCurrent
 * follows the store. All work runs in viewModelScope, so the flag changes asynchronously and can
 * still hold the old value right after a call.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import androidx.lifecycle.viewModelScope
import com.example.domain.entities.tab.Bookmark
import com.example.domain.usecase.bookmark.AddOrUpdateBookmarkUseCase
import com.example.domain.usecase.bookmark.CheckIsBookmarkedUseCase
import com.example.domain.usecase.bookmark.DeleteAllBookmarkUseCase
import com.example.domain.usecase.bookmark.DeleteBookmarkByUrlUseCase
import com.example.domain.usecase.bookmark.DeleteBookmarkUseCase
import com.example.domain.usecase.bookmark.GetBookmarksUseCase
import com.example.domain.utils.Resource
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.BookmarkUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.toBookmarkUiList
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.toDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BookmarkViewmodel @Inject constructor(
  private val getBookmarksUseCase: GetBookmarksUseCase,
  private val checkIsBookmarkedUseCase: CheckIsBookmarkedUseCase,
  private val deleteBookmarkUseCase: DeleteBookmarkUseCase,
  private val deleteAllBookmarkUseCase: DeleteAllBookmarkUseCase,
  private val addOrUpdateBookmarkUseCase: AddOrUpdateBookmarkUseCase,
  private val deleteBookmarkByUrlUseCase: DeleteBookmarkByUrlUseCase
) : BaseViewModel() {

  /**
   * Plain var, not a flow: it is written from coroutines and changes without notifying readers.
   */
  var checkBookmarkCurrent = false
  private val _listBookmark = MutableStateFlow<List<BookmarkUiModel>>(emptyList())
  val listBookmark: StateFlow<List<BookmarkUiModel>> = _listBookmark.asStateFlow()

  fun getAllBookmarks() {
    viewModelScope.launch {
      // Only a Success with non-null data updates the list; other resources keep the last emitted
      // list. Each call starts one more collector.
      getBookmarksUseCase.invoke().collect { resource ->
        if (resource is Resource.Success) {
          resource.data?.let {
            _listBookmark.emit(it.toBookmarkUiList())
          }
        }
      }
    }
  }

  fun checkBookmark(url: String) {
    viewModelScope.launch(Dispatchers.IO) {
      // Checks run on Dispatchers.IO, so whichever check finishes last sets the flag.
      checkBookmarkCurrent = checkIsBookmarkedUseCase(url)
    }
  }

  fun addBookmark(url: String, title: String, thumbPath: String, favIconPath: String) {
    viewModelScope.launch {
      addOrUpdateBookmarkUseCase(
        bookmark = Bookmark(
          id = System.currentTimeMillis(),
          title = title,
          url = url,
          thumbnailPath = thumbPath,
          favIconPath = favIconPath,
          createdAt = System.currentTimeMillis(),
          lastAccessed = System.currentTimeMillis()
        )
      )
      // Launched after the add returns, so the new check sees the stored bookmark.
      checkBookmark(url)
    }
  }

  fun deleteAllBookmark() {
    viewModelScope.launch {
      deleteAllBookmarkUseCase()
      // Set directly because no bookmark can remain, so no query is needed.
      checkBookmarkCurrent = false
    }
  }

  fun deleteBookmarkByUrl(url: String) {
    viewModelScope.launch {
      deleteBookmarkByUrlUseCase(url)
      // Re-queries rather than forcing false, so the flag is taken from the store.
      checkBookmark(url)
    }
  }


  fun deleteBookmarkByItem(bookmarkUiModel: BookmarkUiModel) {
    viewModelScope.launch {
      deleteBookmarkUseCase(bookmark = bookmarkUiModel.toDomain())
      checkBookmark(bookmarkUiModel.url)
    }
  }

}
