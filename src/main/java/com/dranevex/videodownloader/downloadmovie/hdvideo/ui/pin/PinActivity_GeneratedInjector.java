/*
 * Declares the one method that fills the dependencies of a given PinActivity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin;

public interface PinActivity_GeneratedInjector {
  void injectPinActivity(PinActivity pinActivity);
}
