/*
 * Declares one method that performs member injection on a given BrowserContainerFragment instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser;

public interface BrowserContainerFragment_GeneratedInjector {
  void injectBrowserContainerFragment(BrowserContainerFragment browserContainerFragment);
}
