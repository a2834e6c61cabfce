/*
 * Builds YoutubeDlDownloadWorker instances by combining per-call arguments with injected ones. The
 * assisted factory calls get with the Context and WorkerParameters for one work request. The six
 * dependencies come from Dagger providers that create only stores: FileDao, VideoFileUtils,
 * DownloadNotificationHelper, CustomProxyController, Gson and DataCompressionUtils. get resolves
 * all of them and hands everything to newInstance, which calls the worker constructor. It does not
 * implement Factory because get needs the runtime arguments.
 */
package com.example.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.example.data.local.dao.file.FileDao;
import com.example.data.proxy_utils.CustomProxyController;
import com.example.data.utils.DataCompressionUtils;
import com.example.data.utils.DownloadNotificationHelper;
import com.example.data.utils.VideoFileUtils;
import com.google.gson.Gson;

import dagger.internal.Provider;

public final class YoutubeDlDownloadWorker_Factory {
  private final Provider<FileDao> fileDaoProvider;

  private final Provider<VideoFileUtils> videoUtilsProvider;

  private final Provider<DownloadNotificationHelper> notiHelperProvider;

  private final Provider<CustomProxyController> customProxyControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DataCompressionUtils> compressionUtilsProvider;

  private YoutubeDlDownloadWorker_Factory(Provider<FileDao> fileDaoProvider,
      Provider<VideoFileUtils> videoUtilsProvider,
      Provider<DownloadNotificationHelper> notiHelperProvider,
      Provider<CustomProxyController> customProxyControllerProvider, Provider<Gson> gsonProvider,
      Provider<DataCompressionUtils> compressionUtilsProvider) {
    this.fileDaoProvider = fileDaoProvider;
    this.videoUtilsProvider = videoUtilsProvider;
    this.notiHelperProvider = notiHelperProvider;
    this.customProxyControllerProvider = customProxyControllerProvider;
    this.gsonProvider = gsonProvider;
    this.compressionUtilsProvider = compressionUtilsProvider;
  }

  /**
   * The six providers are resolved on every call and passed in the constructor's parameter order
   * after the two runtime arguments. A new or changed dependency must be added in the same
   * position here, in create and in newInstance.
   */
  public YoutubeDlDownloadWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, fileDaoProvider.get(), videoUtilsProvider.get(), notiHelperProvider.get(), customProxyControllerProvider.get(), gsonProvider.get(), compressionUtilsProvider.get());
  }

  /**
   * create only stores the providers and resolves none of them, so a failing binding surfaces when
   * a worker is built rather than when this factory is created.
   */
  public static YoutubeDlDownloadWorker_Factory create(Provider<FileDao> fileDaoProvider,
      Provider<VideoFileUtils> videoUtilsProvider,
      Provider<DownloadNotificationHelper> notiHelperProvider,
      Provider<CustomProxyController> customProxyControllerProvider, Provider<Gson> gsonProvider,
      Provider<DataCompressionUtils> compressionUtilsProvider) {
    return new YoutubeDlDownloadWorker_Factory(fileDaoProvider, videoUtilsProvider, notiHelperProvider, customProxyControllerProvider, gsonProvider, compressionUtilsProvider);
  }

  /**
   * Direct construction for callers holding already resolved dependencies; get routes through it
   * once all providers are resolved.
   */
  public static YoutubeDlDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      FileDao fileDao, VideoFileUtils videoUtils, DownloadNotificationHelper notiHelper,
      CustomProxyController customProxyController, Gson gson,
      DataCompressionUtils compressionUtils) {
    return new YoutubeDlDownloadWorker(context, workerParams, fileDao, videoUtils, notiHelper, customProxyController, gson, compressionUtils);
  }
}
