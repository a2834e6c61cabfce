/*
 * Creates FileViewModel objects for Dagger from two providers, one for a Context and one for a
 * FileVideoUseCase. create stores them, and get pulls one value from each and passes them to
 * newInstance, which calls the constructor.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import android.content.Context;

import com.example.domain.usecase.file.FileVideoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileViewModel_Factory implements Factory<FileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FileVideoUseCase> fileVideoUseCaseProvider;

  private FileViewModel_Factory(Provider<Context> contextProvider,
      Provider<FileVideoUseCase> fileVideoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.fileVideoUseCaseProvider = fileVideoUseCaseProvider;
  }

  @Override
  public FileViewModel get() {
    // Arguments go in the constructor's order, context first and use case second, and each get
    // call yields a new view model.
    return newInstance(contextProvider.get(), fileVideoUseCaseProvider.get());
  }

  public static FileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FileVideoUseCase> fileVideoUseCaseProvider) {
    return new FileViewModel_Factory(contextProvider, fileVideoUseCaseProvider);
  }

  public static FileViewModel newInstance(Context context, FileVideoUseCase fileVideoUseCase) {
    return new FileViewModel(context, fileVideoUseCase);
  }
}
