/*
 * Adds LanguageViewModel to two Dagger map multibindings keyed lazily by its class. BindsModule
 * maps that key to the LanguageViewModel bound as a ViewModel, and KeyModule maps the same key to
 * true. The outer class and the nested modules all have private constructors.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    public abstract ViewModel binds(LanguageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private LanguageViewModel_HiltModules() {
  }
}
