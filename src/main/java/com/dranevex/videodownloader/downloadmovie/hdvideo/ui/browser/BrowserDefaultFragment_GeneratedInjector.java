/*
 * Declares one method that performs member injection on a given BrowserDefaultFragment instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser;

public interface BrowserDefaultFragment_GeneratedInjector {
  void injectBrowserDefaultFragment(BrowserDefaultFragment browserDefaultFragment);
}
