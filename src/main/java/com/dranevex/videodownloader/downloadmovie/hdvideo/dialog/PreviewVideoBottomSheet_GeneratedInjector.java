/*
 * Declares one method that performs member injection on a given PreviewVideoBottomSheet instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.dialog;

public interface PreviewVideoBottomSheet_GeneratedInjector {
  void injectPreviewVideoBottomSheet(PreviewVideoBottomSheet previewVideoBottomSheet);
}
