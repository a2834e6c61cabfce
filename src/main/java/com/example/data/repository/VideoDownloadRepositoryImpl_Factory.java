/*
 * Builds VideoDownloadRepositoryImpl objects from five dependencies: an Android Context,
 * DataCompressionUtils, an AndroidX WorkManager, a DownloadTaskDao and a Gson instance. The
 * factory holds only providers, set once through create. Every get() resolves all five in the
 * order listed and hands them to newInstance, which calls the constructor. Nothing is cached, so
 * each get() yields a new repository, while whether the WorkManager, DAO or Gson it receives are
 * shared depends on the providers the caller bound.
 */
package com.example.data.repository;

import android.content.Context;

import androidx.work.WorkManager;

import com.example.data.local.dao.video.DownloadTaskDao;
import com.example.data.utils.DataCompressionUtils;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoDownloadRepositoryImpl_Factory implements Factory<VideoDownloadRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DataCompressionUtils> compressionUtilsProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<DownloadTaskDao> downloadTaskDaoProvider;

  private final Provider<Gson> gsonProvider;

  private VideoDownloadRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DataCompressionUtils> compressionUtilsProvider,
      Provider<WorkManager> workManagerProvider, Provider<DownloadTaskDao> downloadTaskDaoProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.compressionUtilsProvider = compressionUtilsProvider;
    this.workManagerProvider = workManagerProvider;
    this.downloadTaskDaoProvider = downloadTaskDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VideoDownloadRepositoryImpl get() {
    // All five providers are called before the constructor runs, so if one throws, no repository
    // is built and the providers later in the list are never reached.
    return newInstance(contextProvider.get(), compressionUtilsProvider.get(), workManagerProvider.get(), downloadTaskDaoProvider.get(), gsonProvider.get());
  }

  public static VideoDownloadRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataCompressionUtils> compressionUtilsProvider,
      Provider<WorkManager> workManagerProvider, Provider<DownloadTaskDao> downloadTaskDaoProvider,
      Provider<Gson> gsonProvider) {
    return new VideoDownloadRepositoryImpl_Factory(contextProvider, compressionUtilsProvider, workManagerProvider, downloadTaskDaoProvider, gsonProvider);
  }

  public static VideoDownloadRepositoryImpl newInstance(Context context,
      DataCompressionUtils compressionUtils, WorkManager workManager,
      DownloadTaskDao downloadTaskDao, Gson gson) {
    return new VideoDownloadRepositoryImpl(context, compressionUtils, workManager, downloadTaskDao, gson);
  }
}
