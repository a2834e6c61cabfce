/*
 * Declares the one method that fills the dependencies of a given ProgressFragment.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress;

public interface ProgressFragment_GeneratedInjector {
  void injectProgressFragment(ProgressFragment progressFragment);
}
