/*
 * Declares the one method that fills the dependencies of a given SearchEngineActivity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.search;

public interface SearchEngineActivity_GeneratedInjector {
  void injectSearchEngineActivity(SearchEngineActivity searchEngineActivity);
}
