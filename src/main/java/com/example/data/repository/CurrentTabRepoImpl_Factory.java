/*
 * Supplies CurrentTabRepoImpl objects backed by a CurrentTabDao. The private constructor only
 * saves the provider passed to create. get() asks that provider for a DAO and routes it through
 * newInstance, so nothing is cached between calls.
 */
package com.example.data.repository;

import com.example.data.local.dao.tab.CurrentTabDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrentTabRepoImpl_Factory implements Factory<CurrentTabRepoImpl> {
  private final Provider<CurrentTabDao> currentTabDaoProvider;

  private CurrentTabRepoImpl_Factory(Provider<CurrentTabDao> currentTabDaoProvider) {
    this.currentTabDaoProvider = currentTabDaoProvider;
  }

  @Override
  public CurrentTabRepoImpl get() {
    return newInstance(currentTabDaoProvider.get());
  }

  /**
   * The only way to obtain this factory, because its constructor is private.
   */
  public static CurrentTabRepoImpl_Factory create(Provider<CurrentTabDao> currentTabDaoProvider) {
    return new CurrentTabRepoImpl_Factory(currentTabDaoProvider);
  }

  public static CurrentTabRepoImpl newInstance(CurrentTabDao currentTabDao) {
    return new CurrentTabRepoImpl(currentTabDao);
  }
}
