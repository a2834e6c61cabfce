/*
 * Supplies a CurrentTabDao by fetching a BrowserDatabase from its provider and passing it to
 * DatabaseModule.INSTANCE.provideCurrentTabDao. The only instance state is that provider, and
 * create is the only constructor path.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.data.local.dao.tab.CurrentTabDao;
import com.example.data.local.database.BrowserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCurrentTabDaoFactory implements Factory<CurrentTabDao> {
  private final Provider<BrowserDatabase> databaseProvider;

  private DatabaseModule_ProvideCurrentTabDaoFactory(Provider<BrowserDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CurrentTabDao get() {
    return provideCurrentTabDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideCurrentTabDaoFactory create(
      Provider<BrowserDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCurrentTabDaoFactory(databaseProvider);
  }

  /**
   * Checks the module's return value and throws NullPointerException if it is null, so consumers
   * never receive a null DAO.
   */
  public static CurrentTabDao provideCurrentTabDao(BrowserDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCurrentTabDao(database));
  }
}
