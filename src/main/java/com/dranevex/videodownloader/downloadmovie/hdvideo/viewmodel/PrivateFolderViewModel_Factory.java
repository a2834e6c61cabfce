/*
 * Creates PrivateFolderViewModel objects for Dagger from a Context provider and a FileVideoUseCase
 * provider, the same two dependencies that FileViewModel_Factory takes. create stores both
 * providers, and get reads each of them once per call and passes the values to newInstance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import android.content.Context;

import com.example.domain.usecase.file.FileVideoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrivateFolderViewModel_Factory implements Factory<PrivateFolderViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FileVideoUseCase> fileVideoUseCaseProvider;

  private PrivateFolderViewModel_Factory(Provider<Context> contextProvider,
      Provider<FileVideoUseCase> fileVideoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.fileVideoUseCaseProvider = fileVideoUseCaseProvider;
  }

  @Override
  public PrivateFolderViewModel get() {
    // Both providers are queried on every call, the context first, so each get returns a separate
    // view model.
    return newInstance(contextProvider.get(), fileVideoUseCaseProvider.get());
  }

  public static PrivateFolderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FileVideoUseCase> fileVideoUseCaseProvider) {
    return new PrivateFolderViewModel_Factory(contextProvider, fileVideoUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model directly.
   */
  public static PrivateFolderViewModel newInstance(Context context,
      FileVideoUseCase fileVideoUseCase) {
    return new PrivateFolderViewModel(context, fileVideoUseCase);
  }
}
