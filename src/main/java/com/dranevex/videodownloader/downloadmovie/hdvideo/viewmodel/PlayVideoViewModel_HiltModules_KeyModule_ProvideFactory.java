/*
 * Supplies KeyModule's map value for PlayVideoViewModel. get boxes the result of provide, which
 * forwards to KeyModule.provide and so returns true, and create always returns the instance kept
 * in InstanceHolder.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

public final class PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayVideoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
