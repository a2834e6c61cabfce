/*
 * Names SearchViewModel as the lazy key for the binds entry. The typed field ties the string to
 * that class.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SearchViewModel";
}
