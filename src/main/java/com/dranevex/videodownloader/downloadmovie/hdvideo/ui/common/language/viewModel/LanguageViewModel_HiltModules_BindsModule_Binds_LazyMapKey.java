/*
 * Holds the fully qualified LanguageViewModel class name that serves as the lazy map key for
 * BindsModule.binds, while keepFieldType keeps a reference to the class type.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel;

public final class LanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LanguageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel.LanguageViewModel";
}
