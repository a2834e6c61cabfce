/*
 * Stores the fully qualified FileViewModel class name as a string, naming the BindsModule map key.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

public final class FileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.FileViewModel";

  static FileViewModel keepFieldType;
}
