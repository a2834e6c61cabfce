/*
 * Builds SearchViewModel, which takes no dependencies. One shared factory serves every request,
 * and each get() returns a new ViewModel.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  @Override
  public SearchViewModel get() {
    return newInstance();
  }

  public static SearchViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchViewModel newInstance() {
    return new SearchViewModel();
  }

  /**
   * The lone factory is created lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    static final SearchViewModel_Factory INSTANCE = new SearchViewModel_Factory();
  }
}
