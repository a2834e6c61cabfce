/*
 * Gives KeyModule's map value for HistoryTabViewmodel. get boxes the result of provide, which
 * delegates to KeyModule.provide and so yields true, and create returns the one instance held by
 * InstanceHolder.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

public final class HistoryTabViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HistoryTabViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryTabViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HistoryTabViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryTabViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
