/*
 * Keeps the view model's fully qualified class name as text, the string form of the BindsModule
 * map key.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

public final class FetchVideoViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FetchVideoViewmodel";

  static FetchVideoViewmodel keepFieldType;
}
