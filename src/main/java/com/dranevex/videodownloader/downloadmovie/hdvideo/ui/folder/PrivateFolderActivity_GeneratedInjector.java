/*
 * Declares one method that performs member injection on a given PrivateFolderActivity instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.folder;

public interface PrivateFolderActivity_GeneratedInjector {
  void injectPrivateFolderActivity(PrivateFolderActivity privateFolderActivity);
}
