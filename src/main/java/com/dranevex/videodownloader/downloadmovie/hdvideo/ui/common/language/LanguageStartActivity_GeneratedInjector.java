/*
 * Declares one method that performs member injection on a given LanguageStartActivity instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language;

public interface LanguageStartActivity_GeneratedInjector {
  void injectLanguageStartActivity(LanguageStartActivity languageStartActivity);
}
