/*
 * Holds the fully qualified PlayVideoViewModel class name as text, the string form of the
 * KeyModule map key.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

public final class PlayVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PlayVideoViewModel";

  static PlayVideoViewModel keepFieldType;
}
