/*
 * Supplies a CheckIsBookmarkedUseCase. get fetches a BookmarkRepository from its provider and
 * passes it to UseCaseModule.INSTANCE.provideCheckIsBookmarkedUseCase. The provider is the
 * factory's sole state, and create is the only construction path.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.domain.repository.BookmarkRepository;
import com.example.domain.usecase.bookmark.CheckIsBookmarkedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideCheckIsBookmarkedUseCaseFactory implements Factory<CheckIsBookmarkedUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private UseCaseModule_ProvideCheckIsBookmarkedUseCaseFactory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public CheckIsBookmarkedUseCase get() {
    return provideCheckIsBookmarkedUseCase(bookmarkRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCheckIsBookmarkedUseCaseFactory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new UseCaseModule_ProvideCheckIsBookmarkedUseCaseFactory(bookmarkRepositoryProvider);
  }

  /**
   * Works directly with an existing repository. A null result from the module is rejected with
   * NullPointerException.
   */
  public static CheckIsBookmarkedUseCase provideCheckIsBookmarkedUseCase(
      BookmarkRepository bookmarkRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCheckIsBookmarkedUseCase(bookmarkRepository));
  }
}
