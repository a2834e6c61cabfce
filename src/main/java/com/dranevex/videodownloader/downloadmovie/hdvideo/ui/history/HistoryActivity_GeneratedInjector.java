/*
 * Declares one method that performs member injection on a given HistoryActivity instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
