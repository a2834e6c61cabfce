/*
 * Builds RegularDownloadWorker instances by merging two argument sources: Context and
 * WorkerParameters arrive on each call through the assisted factory, while FileDao, VideoFileUtils
 * and DownloadNotificationHelper come from Dagger providers captured in create. It does not
 * implement Factory, since get cannot run without the two runtime arguments.
 */
package com.example.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.example.data.local.dao.file.FileDao;
import com.example.data.utils.DownloadNotificationHelper;
import com.example.data.utils.VideoFileUtils;

import dagger.internal.Provider;

public final class RegularDownloadWorker_Factory {
  private final Provider<FileDao> fileDaoProvider;

  private final Provider<VideoFileUtils> videoUtilsProvider;

  private final Provider<DownloadNotificationHelper> notiHelperProvider;

  private RegularDownloadWorker_Factory(Provider<FileDao> fileDaoProvider,
      Provider<VideoFileUtils> videoUtilsProvider,
      Provider<DownloadNotificationHelper> notiHelperProvider) {
    this.fileDaoProvider = fileDaoProvider;
    this.videoUtilsProvider = videoUtilsProvider;
    this.notiHelperProvider = notiHelperProvider;
  }

  /**
   * The three providers are resolved on each call, so each worker receives whatever instances the
   * graph supplies at that moment for these bindings.
   */
  public RegularDownloadWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, fileDaoProvider.get(), videoUtilsProvider.get(), notiHelperProvider.get());
  }

  public static RegularDownloadWorker_Factory create(Provider<FileDao> fileDaoProvider,
      Provider<VideoFileUtils> videoUtilsProvider,
      Provider<DownloadNotificationHelper> notiHelperProvider) {
    return new RegularDownloadWorker_Factory(fileDaoProvider, videoUtilsProvider, notiHelperProvider);
  }

  public static RegularDownloadWorker newInstance(Context context, WorkerParameters workerParams,
      FileDao fileDao, VideoFileUtils videoUtils, DownloadNotificationHelper notiHelper) {
    return new RegularDownloadWorker(context, workerParams, fileDao, videoUtils, notiHelper);
  }
}
