/*
 * Names PrivateFolderViewModel as the lazy map key for the binds entry. The field typed as that
 * class ties the string to it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

public final class PrivateFolderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PrivateFolderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PrivateFolderViewModel";
}
