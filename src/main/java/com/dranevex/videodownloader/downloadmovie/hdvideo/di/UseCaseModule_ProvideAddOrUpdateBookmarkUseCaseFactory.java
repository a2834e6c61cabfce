/*
 * Supplies an AddOrUpdateBookmarkUseCase. get takes a BookmarkRepository from its provider and
 * hands it to UseCaseModule.INSTANCE.provideAddOrUpdateBookmarkUseCase. The factory keeps nothing
 * but that provider and is constructed only through create.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.domain.repository.BookmarkRepository;
import com.example.domain.usecase.bookmark.AddOrUpdateBookmarkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideAddOrUpdateBookmarkUseCaseFactory implements Factory<AddOrUpdateBookmarkUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private UseCaseModule_ProvideAddOrUpdateBookmarkUseCaseFactory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public AddOrUpdateBookmarkUseCase get() {
    return provideAddOrUpdateBookmarkUseCase(bookmarkRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAddOrUpdateBookmarkUseCaseFactory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new UseCaseModule_ProvideAddOrUpdateBookmarkUseCaseFactory(bookmarkRepositoryProvider);
  }

  /**
   * Can be called without the factory when a BookmarkRepository is at hand. A null from the module
   * method throws NullPointerException.
   */
  public static AddOrUpdateBookmarkUseCase provideAddOrUpdateBookmarkUseCase(
      BookmarkRepository bookmarkRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAddOrUpdateBookmarkUseCase(bookmarkRepository));
  }
}
