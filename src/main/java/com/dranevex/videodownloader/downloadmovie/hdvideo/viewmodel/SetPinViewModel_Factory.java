/*
 * Builds SetPinViewModel, which takes no dependencies. One shared factory serves every request,
 * and each get() returns a new ViewModel.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

public final class SetPinViewModel_Factory implements Factory<SetPinViewModel> {
  @Override
  public SetPinViewModel get() {
    return newInstance();
  }

  public static SetPinViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SetPinViewModel newInstance() {
    return new SetPinViewModel();
  }

  /**
   * The lone factory is created lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    static final SetPinViewModel_Factory INSTANCE = new SetPinViewModel_Factory();
  }
}
