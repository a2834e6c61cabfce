/*
 * Supplies the KeyModule entry for BrowserViewmodel: get boxes the true returned by
 * KeyModule.provide, and create hands back one shared instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrowserViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowserViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowserViewmodel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded only on the first create call, so the single instance is built
  // lazily.
  private static final class InstanceHolder {
    static final BrowserViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
