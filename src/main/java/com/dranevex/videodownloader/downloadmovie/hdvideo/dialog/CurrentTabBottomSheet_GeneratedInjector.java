/*
 * Declares one method that performs member injection on a given CurrentTabBottomSheet instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog;

public interface CurrentTabBottomSheet_GeneratedInjector {
  void injectCurrentTabBottomSheet(CurrentTabBottomSheet currentTabBottomSheet);
}
