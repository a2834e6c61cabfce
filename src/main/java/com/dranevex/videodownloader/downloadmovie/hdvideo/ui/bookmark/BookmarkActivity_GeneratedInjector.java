/*
 * Declares one method that performs member injection on a given BookmarkActivity instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.bookmark;

public interface BookmarkActivity_GeneratedInjector {
  void injectBookmarkActivity(BookmarkActivity bookmarkActivity);
}
