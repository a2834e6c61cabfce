/*
 * Creates FileVideoRepositoryImpl objects that wrap a FileDao. get() reads a DAO from the stored
 * provider and passes it to newInstance, which invokes the constructor, so each call returns a
 * separate repository.
 */
package com.example.data.repository;

import com.example.data.local.dao.file.FileDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FileVideoRepositoryImpl_Factory implements Factory<FileVideoRepositoryImpl> {
  private final Provider<FileDao> fileDaoProvider;

  private FileVideoRepositoryImpl_Factory(Provider<FileDao> fileDaoProvider) {
    this.fileDaoProvider = fileDaoProvider;
  }

  @Override
  public FileVideoRepositoryImpl get() {
    return newInstance(fileDaoProvider.get());
  }

  public static FileVideoRepositoryImpl_Factory create(Provider<FileDao> fileDaoProvider) {
    return new FileVideoRepositoryImpl_Factory(fileDaoProvider);
  }

  /**
   * Static and free of providers, for callers that already have a FileDao in hand.
   */
  public static FileVideoRepositoryImpl newInstance(FileDao fileDao) {
    return new FileVideoRepositoryImpl(fileDao);
  }
}
