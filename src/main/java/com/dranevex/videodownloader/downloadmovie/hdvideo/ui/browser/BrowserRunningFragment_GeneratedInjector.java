/*
 * Declares one method that performs member injection on a given BrowserRunningFragment instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser;

public interface BrowserRunningFragment_GeneratedInjector {
  void injectBrowserRunningFragment(BrowserRunningFragment browserRunningFragment);
}
