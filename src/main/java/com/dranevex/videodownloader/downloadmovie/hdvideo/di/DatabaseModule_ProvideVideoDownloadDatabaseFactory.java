/*
 * Supplies the VideoDownloadDatabase. get takes a Context from its provider and hands it to
 * DatabaseModule.INSTANCE.provideVideoDownloadDatabase. The DAO factories in this package, such as
 * the download task one, take this database as their input.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import android.content.Context;

import com.example.data.local.database.VideoDownloadDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideVideoDownloadDatabaseFactory implements Factory<VideoDownloadDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideVideoDownloadDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoDownloadDatabase get() {
    return provideVideoDownloadDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideVideoDownloadDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideVideoDownloadDatabaseFactory(contextProvider);
  }

  /**
   * Callable directly with a Context. A null database from the module method raises
   * NullPointerException.
   */
  public static VideoDownloadDatabase provideVideoDownloadDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVideoDownloadDatabase(context));
  }
}
