/*
 * Builds a BookmarkRepoImpl from a BookmarkDao. create stores the DAO provider, and each get()
 * fetches a DAO from it and calls the constructor through newInstance, so every call returns a new
 * repository.
 */
package com.example.data.repository;

import com.example.data.local.dao.tab.BookmarkDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarkRepoImpl_Factory implements Factory<BookmarkRepoImpl> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private BookmarkRepoImpl_Factory(Provider<BookmarkDao> bookmarkDaoProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
  }

  @Override
  public BookmarkRepoImpl get() {
    // The DAO is fetched per call rather than held by the factory.
    return newInstance(bookmarkDaoProvider.get());
  }

  public static BookmarkRepoImpl_Factory create(Provider<BookmarkDao> bookmarkDaoProvider) {
    return new BookmarkRepoImpl_Factory(bookmarkDaoProvider);
  }

  public static BookmarkRepoImpl newInstance(BookmarkDao bookmarkDao) {
    return new BookmarkRepoImpl(bookmarkDao);
  }
}
