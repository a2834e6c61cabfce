/*
 * Supplies the KeyModule entry for BookmarkViewmodel: get boxes the true returned by
 * KeyModule.provide, and create hands back one shared instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookmarkViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookmarkViewmodel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded only on the first create call, so the single instance is built
  // lazily.
  private static final class InstanceHolder {
    static final BookmarkViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookmarkViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
