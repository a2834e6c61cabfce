/*
 * Declares one method that performs member injection on a given LanguageSettingActivity instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language;

public interface LanguageSettingActivity_GeneratedInjector {
  void injectLanguageSettingActivity(LanguageSettingActivity languageSettingActivity);
}
