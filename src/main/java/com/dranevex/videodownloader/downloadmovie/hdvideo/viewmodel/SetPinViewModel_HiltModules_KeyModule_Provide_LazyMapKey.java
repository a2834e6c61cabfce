/*
 * Names SetPinViewModel as the lazy key for the key entry. The typed field ties the string to that
 * class.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

public final class SetPinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SetPinViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SetPinViewModel";
}
