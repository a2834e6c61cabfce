/*
 * Builds SettingViewmodel from six dependencies. create() stores one Provider per dependency. Each
 * get() asks every provider for a value and passes the values to newInstance() in constructor
 * order. Providers are held rather than values, so whether a get() call receives fresh or shared
 * dependencies depends on how each provider is scoped.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import android.content.Context;

import com.example.domain.repository.VideoDownloadRepository;
import com.example.domain.usecase.bookmark.DeleteAllBookmarkUseCase;
import com.example.domain.usecase.currenttab.DeleteAllTabsUseCase;
import com.example.domain.usecase.file.FileVideoUseCase;
import com.example.domain.usecase.historytab.ClearHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingViewmodel_Factory implements Factory<SettingViewmodel> {
  /**
   * These six final providers are set once, through create() and the private constructor, and are
   * read only in get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeleteAllBookmarkUseCase> deleteAllBookmarkUseCaseProvider;

  private final Provider<DeleteAllTabsUseCase> deleteAllTabsUseCaseProvider;

  private final Provider<ClearHistoryUseCase> clearHistoryUseCaseProvider;

  private final Provider<FileVideoUseCase> fileVideoUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private SettingViewmodel_Factory(Provider<Context> contextProvider,
      Provider<DeleteAllBookmarkUseCase> deleteAllBookmarkUseCaseProvider,
      Provider<DeleteAllTabsUseCase> deleteAllTabsUseCaseProvider,
      Provider<ClearHistoryUseCase> clearHistoryUseCaseProvider,
      Provider<FileVideoUseCase> fileVideoUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deleteAllBookmarkUseCaseProvider = deleteAllBookmarkUseCaseProvider;
    this.deleteAllTabsUseCaseProvider = deleteAllTabsUseCaseProvider;
    this.clearHistoryUseCaseProvider = clearHistoryUseCaseProvider;
    this.fileVideoUseCaseProvider = fileVideoUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
  }

  @Override
  public SettingViewmodel get() {
    // Each provider is queried at call time, in the constructor's parameter order. Adding a
    // dependency means changing the fields, the constructor, create(), this call and newInstance()
    // together. All six parameter types differ, so a misordered argument fails to compile.
    return newInstance(contextProvider.get(), deleteAllBookmarkUseCaseProvider.get(), deleteAllTabsUseCaseProvider.get(), clearHistoryUseCaseProvider.get(), fileVideoUseCaseProvider.get(), videoDownloadRepositoryProvider.get());
  }

  /**
   * Unlike the no-argument factories, this one keeps per-instance providers, so each call returns
   * a new factory rather than a shared singleton.
   */
  public static SettingViewmodel_Factory create(Provider<Context> contextProvider,
      Provider<DeleteAllBookmarkUseCase> deleteAllBookmarkUseCaseProvider,
      Provider<DeleteAllTabsUseCase> deleteAllTabsUseCaseProvider,
      Provider<ClearHistoryUseCase> clearHistoryUseCaseProvider,
      Provider<FileVideoUseCase> fileVideoUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    return new SettingViewmodel_Factory(contextProvider, deleteAllBookmarkUseCaseProvider, deleteAllTabsUseCaseProvider, clearHistoryUseCaseProvider, fileVideoUseCaseProvider, videoDownloadRepositoryProvider);
  }

  /**
   * Constructs the ViewModel directly from values that are already resolved, without going through
   * providers, so a caller can pass its own instances.
   */
  public static SettingViewmodel newInstance(Context context,
      DeleteAllBookmarkUseCase deleteAllBookmarkUseCase, DeleteAllTabsUseCase deleteAllTabsUseCase,
      ClearHistoryUseCase clearHistoryUseCase, FileVideoUseCase fileVideoUseCase,
      VideoDownloadRepository videoDownloadRepository) {
    return new SettingViewmodel(context, deleteAllBookmarkUseCase, deleteAllTabsUseCase, clearHistoryUseCase, fileVideoUseCase, videoDownloadRepository);
  }
}
