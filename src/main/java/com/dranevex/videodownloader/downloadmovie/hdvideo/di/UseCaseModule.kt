/*
 * Creates every domain use case as a singleton from the repository interface it wraps: bookmark,
 * current-tab and history use cases each take their matching repository, and the file use case
 * takes FileVideoRepository. The repositories come from RepositoryModule's singleton bindings, so
 * all use cases in one group share the same repository instance. Hilt picks a provider by its
 * return type, so method names play no part in resolution.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di

import com.example.domain.repository.BookmarkRepository
import com.example.domain.repository.CurrentTabRepository
import com.example.domain.repository.FileVideoRepository
import com.example.domain.repository.HistoryTabRepository
import com.example.domain.usecase.bookmark.AddOrUpdateBookmarkUseCase
import com.example.domain.usecase.bookmark.CheckIsBookmarkedUseCase
import com.example.domain.usecase.bookmark.DeleteAllBookmarkUseCase
import com.example.domain.usecase.bookmark.DeleteBookmarkByUrlUseCase
import com.example.domain.usecase.bookmark.DeleteBookmarkListUseCase
import com.example.domain.usecase.bookmark.DeleteBookmarkUseCase
import com.example.domain.usecase.bookmark.GetBookmarkByUrlUseCase
import com.example.domain.usecase.bookmark.GetBookmarksByFolderUseCase
import com.example.domain.usecase.bookmark.GetBookmarksUseCase
import com.example.domain.usecase.bookmark.SearchBookmarksUseCase
import com.example.domain.usecase.bookmark.UpdateBookmarkLastAccessUseCase
import com.example.domain.usecase.bookmark.UpdateBookmarkUseCase
import com.example.domain.usecase.currenttab.DeleteAllTabsUseCase
import com.example.domain.usecase.currenttab.DeleteTabByIdUseCase
import com.example.domain.usecase.currenttab.DeleteTabUseCase
import com.example.domain.usecase.currenttab.GetMostRecentTabUseCase
import com.example.domain.usecase.currenttab.GetTabByIdUseCase
import com.example.domain.usecase.currenttab.GetTabCountUseCase
import com.example.domain.usecase.currenttab.GetTabsSortedByCreateAtUseCase
import com.example.domain.usecase.currenttab.InsertTabUseCase
import com.example.domain.usecase.currenttab.UpdateTabLastAccessUseCase
import com.example.domain.usecase.currenttab.UpdateTabUseCase
import com.example.domain.usecase.file.FileVideoUseCase
import com.example.domain.usecase.historytab.AddHistoryUseCase
import com.example.domain.usecase.historytab.ClearHistoryUseCase
import com.example.domain.usecase.historytab.DeleteHistoryByIdUseCase
import com.example.domain.usecase.historytab.DeleteHistoryUseCase
import com.example.domain.usecase.historytab.DeleteOldHistoryUseCase
import com.example.domain.usecase.historytab.GetHistoryByDate
import com.example.domain.usecase.historytab.GetHistoryByUrlUseCase
import com.example.domain.usecase.historytab.GetHistoryUseCase
import com.example.domain.usecase.historytab.SearchHistoryUseCase
import com.example.domain.usecase.historytab.UpdateHistoryUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {

    // Bookmark
    @Provides
    @Singleton
    fun provideGetBookmarksUseCase(bookmarkRepository: BookmarkRepository): GetBookmarksUseCase {
        // With singleton scope this constructor runs once per process, and every later injection
        // of GetBookmarksUseCase gets the same object.
        return GetBookmarksUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideGetBookmarksByFolderUseCase(bookmarkRepository: BookmarkRepository): GetBookmarksByFolderUseCase {
        // The repository is passed through unchanged and the use case gets no other arguments, so
        // any folder filtering happens inside the use case.
        return GetBookmarksByFolderUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideSearchBookmarksUseCase(bookmarkRepository: BookmarkRepository): SearchBookmarksUseCase {
        return SearchBookmarksUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideCheckIsBookmarkedUseCase(bookmarkRepository: BookmarkRepository): CheckIsBookmarkedUseCase {
        // Because each use case is its own class, a screen that only checks bookmark status can
        // inject this one without the write-side use cases.
        return CheckIsBookmarkedUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideGetBookmarkByUrlUseCase(bookmarkRepository: BookmarkRepository): GetBookmarkByUrlUseCase {
        return GetBookmarkByUrlUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideAddOrUpdateBookmarkUseCase(bookmarkRepository: BookmarkRepository): AddOrUpdateBookmarkUseCase {
        // Add-or-update and plain update below are distinct types built on the same repository
        // instance, so swapping one for the other at an injection site changes which operation
        // runs.
        return AddOrUpdateBookmarkUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideUpdateBookmarkUseCase(bookmarkRepository: BookmarkRepository): UpdateBookmarkUseCase {
        return UpdateBookmarkUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideUpdateBookmarkLastAccessUseCase(bookmarkRepository: BookmarkRepository): UpdateBookmarkLastAccessUseCase {
        return UpdateBookmarkLastAccessUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteBookmarkUseCase(bookmarkRepository: BookmarkRepository): DeleteBookmarkUseCase {
        // The four delete providers from here on build distinct classes (single item, by URL,
        // list, all), so callers pick the deletion scope by the type they inject.
        return DeleteBookmarkUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteBookmarkByUrlUseCase(bookmarkRepository: BookmarkRepository): DeleteBookmarkByUrlUseCase {
        return DeleteBookmarkByUrlUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteBookmarkListUseCase(bookmarkRepository: BookmarkRepository): DeleteBookmarkListUseCase {
        return DeleteBookmarkListUseCase(bookmarkRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteAllBookmarkUseCase(bookmarkRepository: BookmarkRepository): DeleteAllBookmarkUseCase {
        return DeleteAllBookmarkUseCase(bookmarkRepository)
    }

    // Current tab
    @Provides
    @Singleton
    fun provideDeleteTabUseCase(currentTabRepository: CurrentTabRepository): DeleteTabUseCase {
        // The current-tab use cases all wrap CurrentTabRepository, which RepositoryModule binds to
        // CurrentTabRepoImpl.
        return DeleteTabUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteTabByIdUseCase(currentTabRepository: CurrentTabRepository): DeleteTabByIdUseCase {
        return DeleteTabByIdUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteAllTabsUseCase(currentTabRepository: CurrentTabRepository): DeleteAllTabsUseCase {
        return DeleteAllTabsUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideGetTabsSortedByRecentUseCase(currentTabRepository: CurrentTabRepository): GetTabsSortedByCreateAtUseCase {
        // The method name mentions recent order, but Hilt resolves by return type, so this
        // provider is what supplies GetTabsSortedByCreateAtUseCase.
        return GetTabsSortedByCreateAtUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideGetTabCountUseCase(currentTabRepository: CurrentTabRepository): GetTabCountUseCase {
        return GetTabCountUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideGetMostRecentTabUseCase(currentTabRepository: CurrentTabRepository): GetMostRecentTabUseCase {
        // GetMostRecentTabUseCase and GetTabCountUseCase above are independent bindings, so
        // changing either constructor touches only its own provider.
        return GetMostRecentTabUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideGetTabByIdUseCase(currentTabRepository: CurrentTabRepository): GetTabByIdUseCase {
        return GetTabByIdUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideInsertTabUseCase(currentTabRepository: CurrentTabRepository): InsertTabUseCase {
        // These providers call constructors directly, so a new constructor parameter on a use case
        // must be added both to its provider's parameters and to the call.
        return InsertTabUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideUpdateTabUseCase(currentTabRepository: CurrentTabRepository): UpdateTabUseCase {
        return UpdateTabUseCase(currentTabRepository)
    }

    @Provides
    @Singleton
    fun provideUpdateTabLastAccessUseCase(currentTabRepository: CurrentTabRepository): UpdateTabLastAccessUseCase {
        return UpdateTabLastAccessUseCase(currentTabRepository)
    }

    // History tab
    @Provides
    @Singleton
    fun provideDeleteHistoryUseCase(historyTabRepository: HistoryTabRepository): DeleteHistoryUseCase {
        // The history use cases all wrap HistoryTabRepository, which is bound to
        // HistoryTabRepoImpl.
        return DeleteHistoryUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteHistoryByIdUseCase(historyTabRepository: HistoryTabRepository): DeleteHistoryByIdUseCase {
        return DeleteHistoryByIdUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideClearHistoryUseCase(historyTabRepository: HistoryTabRepository): ClearHistoryUseCase {
        // Clearing all history and deleting old entries (next) are separate types, and this module
        // passes neither one an age cutoff.
        return ClearHistoryUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteOldHistoryUseCase(historyTabRepository: HistoryTabRepository): DeleteOldHistoryUseCase {
        return DeleteOldHistoryUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideGetHistoryUseCase(historyTabRepository: HistoryTabRepository): GetHistoryUseCase {
        return GetHistoryUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideGetHistoryByDate(historyTabRepository: HistoryTabRepository): GetHistoryByDate {
        // This class has no UseCase suffix, so injection sites must name GetHistoryByDate exactly.
        return GetHistoryByDate(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideSearchHistoryUseCase(historyTabRepository: HistoryTabRepository): SearchHistoryUseCase {
        return SearchHistoryUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideGetHistoryByUrlUseCase(historyTabRepository: HistoryTabRepository): GetHistoryByUrlUseCase {
        return GetHistoryByUrlUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideAddHistoryUseCase(historyTabRepository: HistoryTabRepository): AddHistoryUseCase {
        // Adding and updating history are separate bindings on the same shared repository
        // instance.
        return AddHistoryUseCase(historyTabRepository)
    }

    @Provides
    @Singleton
    fun provideUpdateHistoryUseCase(historyTabRepository: HistoryTabRepository): UpdateHistoryUseCase {
        return UpdateHistoryUseCase(historyTabRepository)
    }

    // File
    @Provides
    @Singleton
    fun provideFileVideoUseCase(repository: FileVideoRepository): FileVideoUseCase {
        // The file group has a single use case, FileVideoUseCase, built on FileVideoRepository,
        // which RepositoryModule binds to FileVideoRepositoryImpl.
        return FileVideoUseCase(repository)
    }
}
