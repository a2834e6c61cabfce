/*
 * Yields HistoryTabRepoImpl objects that take a HistoryTabDao. create keeps the provider, and each
 * get() fetches a DAO and builds a repository through newInstance, so two get() calls give two
 * distinct repositories.
 */
package com.example.data.repository;

import com.example.data.local.dao.tab.HistoryTabDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryTabRepoImpl_Factory implements Factory<HistoryTabRepoImpl> {
  private final Provider<HistoryTabDao> historyTabDaoProvider;

  private HistoryTabRepoImpl_Factory(Provider<HistoryTabDao> historyTabDaoProvider) {
    this.historyTabDaoProvider = historyTabDaoProvider;
  }

  @Override
  public HistoryTabRepoImpl get() {
    // The provider is not checked for null, so a null handed to create surfaces as a
    // NullPointerException here.
    return newInstance(historyTabDaoProvider.get());
  }

  public static HistoryTabRepoImpl_Factory create(Provider<HistoryTabDao> historyTabDaoProvider) {
    return new HistoryTabRepoImpl_Factory(historyTabDaoProvider);
  }

  public static HistoryTabRepoImpl newInstance(HistoryTabDao historyTabDao) {
    return new HistoryTabRepoImpl(historyTabDao);
  }
}
