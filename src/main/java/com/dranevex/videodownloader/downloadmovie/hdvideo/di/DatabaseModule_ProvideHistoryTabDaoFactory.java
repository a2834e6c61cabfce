/*
 * Supplies a HistoryTabDao by fetching a BrowserDatabase from its provider and passing it to
 * DatabaseModule.INSTANCE.provideHistoryTabDao. The factory holds only that provider, and create
 * is the only way to build it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.data.local.dao.tab.HistoryTabDao;
import com.example.data.local.database.BrowserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideHistoryTabDaoFactory implements Factory<HistoryTabDao> {
  private final Provider<BrowserDatabase> databaseProvider;

  private DatabaseModule_ProvideHistoryTabDaoFactory(Provider<BrowserDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryTabDao get() {
    return provideHistoryTabDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideHistoryTabDaoFactory create(
      Provider<BrowserDatabase> databaseProvider) {
    return new DatabaseModule_ProvideHistoryTabDaoFactory(databaseProvider);
  }

  /**
   * Rejects a null from the module method with NullPointerException, so every DAO that gets
   * through is non-null.
   */
  public static HistoryTabDao provideHistoryTabDao(BrowserDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHistoryTabDao(database));
  }
}
