/*
 * Declares the one method that fills the dependencies of a given SettingFragment.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
