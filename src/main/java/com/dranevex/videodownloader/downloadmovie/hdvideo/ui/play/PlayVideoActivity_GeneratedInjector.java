/*
 * Declares the one method that fills the dependencies of a given PlayVideoActivity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.play;

public interface PlayVideoActivity_GeneratedInjector {
  void injectPlayVideoActivity(PlayVideoActivity playVideoActivity);
}
