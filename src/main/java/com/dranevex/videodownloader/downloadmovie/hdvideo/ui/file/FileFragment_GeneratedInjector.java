/*
 * Declares one method that performs member injection on a given FileFragment instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file;

public interface FileFragment_GeneratedInjector {
  void injectFileFragment(FileFragment fileFragment);
}
