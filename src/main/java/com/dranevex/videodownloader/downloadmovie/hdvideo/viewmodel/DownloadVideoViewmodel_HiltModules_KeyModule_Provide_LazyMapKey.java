/*
 * Holds DownloadVideoViewmodel's full class name as a string, the key of its KeyModule entry.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

public final class DownloadVideoViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.DownloadVideoViewmodel";

  static DownloadVideoViewmodel keepFieldType;
}
