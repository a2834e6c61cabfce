/*
 * Supplies a DeleteAllBookmarkUseCase. get takes a BookmarkRepository from its provider and hands
 * it to UseCaseModule.INSTANCE.provideDeleteAllBookmarkUseCase. The provider is the factory's only
 * state, and instances come only from create.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.domain.repository.BookmarkRepository;
import com.example.domain.usecase.bookmark.DeleteAllBookmarkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideDeleteAllBookmarkUseCaseFactory implements Factory<DeleteAllBookmarkUseCase> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private UseCaseModule_ProvideDeleteAllBookmarkUseCaseFactory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public DeleteAllBookmarkUseCase get() {
    return provideDeleteAllBookmarkUseCase(bookmarkRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideDeleteAllBookmarkUseCaseFactory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new UseCaseModule_ProvideDeleteAllBookmarkUseCaseFactory(bookmarkRepositoryProvider);
  }

  /**
   * Usable without the factory when a repository is already available. A null returned by the
   * module method throws NullPointerException.
   */
  public static DeleteAllBookmarkUseCase provideDeleteAllBookmarkUseCase(
      BookmarkRepository bookmarkRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteAllBookmarkUseCase(bookmarkRepository));
  }
}
