/*
 * Declares the one method that fills the dependencies of a given HomeActivity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
