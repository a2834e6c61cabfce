/*
 * Declares the one method that fills the dependencies of a given SetPinActivity.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.pin;

public interface SetPinActivity_GeneratedInjector {
  void injectSetPinActivity(SetPinActivity setPinActivity);
}
