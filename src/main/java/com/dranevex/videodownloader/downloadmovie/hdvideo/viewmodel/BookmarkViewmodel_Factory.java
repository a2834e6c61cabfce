/*
 * Builds BookmarkViewmodel instances for Dagger from six providers, one per bookmark use case.
 * create stores the providers in a new factory, and each get call pulls a value from every
 * provider and hands them to newInstance, which calls the view model constructor. The providers
 * are fixed when the factory is built, so one factory serves any number of get calls; whether the
 * use cases are shared or new on each pull depends on how their own providers are scoped, not on
 * this class.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import com.example.domain.usecase.bookmark.AddOrUpdateBookmarkUseCase;
import com.example.domain.usecase.bookmark.CheckIsBookmarkedUseCase;
import com.example.domain.usecase.bookmark.DeleteAllBookmarkUseCase;
import com.example.domain.usecase.bookmark.DeleteBookmarkByUrlUseCase;
import com.example.domain.usecase.bookmark.DeleteBookmarkUseCase;
import com.example.domain.usecase.bookmark.GetBookmarksUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkViewmodel_Factory implements Factory<BookmarkViewmodel> {
  // Providers are held instead of resolved values, so each use case is fetched only when get runs,
  // not when the factory is built.
  private final Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider;

  private final Provider<CheckIsBookmarkedUseCase> checkIsBookmarkedUseCaseProvider;

  private final Provider<DeleteBookmarkUseCase> deleteBookmarkUseCaseProvider;

  private final Provider<DeleteAllBookmarkUseCase> deleteAllBookmarkUseCaseProvider;

  private final Provider<AddOrUpdateBookmarkUseCase> addOrUpdateBookmarkUseCaseProvider;

  private final Provider<DeleteBookmarkByUrlUseCase> deleteBookmarkByUrlUseCaseProvider;

  // Private so instances come only from create, which passes the six providers through unchanged.
  private BookmarkViewmodel_Factory(Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider,
      Provider<CheckIsBookmarkedUseCase> checkIsBookmarkedUseCaseProvider,
      Provider<DeleteBookmarkUseCase> deleteBookmarkUseCaseProvider,
      Provider<DeleteAllBookmarkUseCase> deleteAllBookmarkUseCaseProvider,
      Provider<AddOrUpdateBookmarkUseCase> addOrUpdateBookmarkUseCaseProvider,
      Provider<DeleteBookmarkByUrlUseCase> deleteBookmarkByUrlUseCaseProvider) {
    this.getBookmarksUseCaseProvider = getBookmarksUseCaseProvider;
    this.checkIsBookmarkedUseCaseProvider = checkIsBookmarkedUseCaseProvider;
    this.deleteBookmarkUseCaseProvider = deleteBookmarkUseCaseProvider;
    this.deleteAllBookmarkUseCaseProvider = deleteAllBookmarkUseCaseProvider;
    this.addOrUpdateBookmarkUseCaseProvider = addOrUpdateBookmarkUseCaseProvider;
    this.deleteBookmarkByUrlUseCaseProvider = deleteBookmarkByUrlUseCaseProvider;
  }

  // Resolves the providers in the order of the view model constructor's parameters, and each call
  // returns a new BookmarkViewmodel.
  @Override
  public BookmarkViewmodel get() {
    return newInstance(getBookmarksUseCaseProvider.get(), checkIsBookmarkedUseCaseProvider.get(), deleteBookmarkUseCaseProvider.get(), deleteAllBookmarkUseCaseProvider.get(), addOrUpdateBookmarkUseCaseProvider.get(), deleteBookmarkByUrlUseCaseProvider.get());
  }

  public static BookmarkViewmodel_Factory create(
      Provider<GetBookmarksUseCase> getBookmarksUseCaseProvider,
      Provider<CheckIsBookmarkedUseCase> checkIsBookmarkedUseCaseProvider,
      Provider<DeleteBookmarkUseCase> deleteBookmarkUseCaseProvider,
      Provider<DeleteAllBookmarkUseCase> deleteAllBookmarkUseCaseProvider,
      Provider<AddOrUpdateBookmarkUseCase> addOrUpdateBookmarkUseCaseProvider,
      Provider<DeleteBookmarkByUrlUseCase> deleteBookmarkByUrlUseCaseProvider) {
    return new BookmarkViewmodel_Factory(getBookmarksUseCaseProvider, checkIsBookmarkedUseCaseProvider, deleteBookmarkUseCaseProvider, deleteAllBookmarkUseCaseProvider, addOrUpdateBookmarkUseCaseProvider, deleteBookmarkByUrlUseCaseProvider);
  }

  // Builds the view model directly from resolved use cases, so code outside the provider graph,
  // such as a test, can create one without providers.
  public static BookmarkViewmodel newInstance(GetBookmarksUseCase getBookmarksUseCase,
      CheckIsBookmarkedUseCase checkIsBookmarkedUseCase,
      DeleteBookmarkUseCase deleteBookmarkUseCase,
      DeleteAllBookmarkUseCase deleteAllBookmarkUseCase,
      AddOrUpdateBookmarkUseCase addOrUpdateBookmarkUseCase,
      DeleteBookmarkByUrlUseCase deleteBookmarkByUrlUseCase) {
    return new BookmarkViewmodel(getBookmarksUseCase, checkIsBookmarkedUseCase, deleteBookmarkUseCase, deleteAllBookmarkUseCase, addOrUpdateBookmarkUseCase, deleteBookmarkByUrlUseCase);
  }
}
