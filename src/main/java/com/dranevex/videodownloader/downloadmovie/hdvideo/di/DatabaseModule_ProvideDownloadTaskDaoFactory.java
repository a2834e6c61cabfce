/*
 * Supplies a DownloadTaskDao. It fetches a VideoDownloadDatabase from its provider and passes it
 * to DatabaseModule.INSTANCE.provideDownloadTaskDao. The provider is the factory's only state, and
 * instances are built only through create.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.data.local.dao.video.DownloadTaskDao;
import com.example.data.local.database.VideoDownloadDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDownloadTaskDaoFactory implements Factory<DownloadTaskDao> {
  private final Provider<VideoDownloadDatabase> databaseProvider;

  private DatabaseModule_ProvideDownloadTaskDaoFactory(
      Provider<VideoDownloadDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadTaskDao get() {
    return provideDownloadTaskDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadTaskDaoFactory create(
      Provider<VideoDownloadDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadTaskDaoFactory(databaseProvider);
  }

  /**
   * Usable on its own when a VideoDownloadDatabase is already available. If the module hands back
   * null, NullPointerException is thrown instead of a null DAO.
   */
  public static DownloadTaskDao provideDownloadTaskDao(VideoDownloadDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDownloadTaskDao(database));
  }
}
