/*
 * Supplies the true value that KeyModule adds to the map: get boxes the result of provide, which
 * forwards to KeyModule.provide, and create always returns the single instance held in the nested
 * InstanceHolder class.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

public final class FetchVideoViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FetchVideoViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FetchVideoViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FetchVideoViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FetchVideoViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
