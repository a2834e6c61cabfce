/*
 * Registers PlayVideoViewModel in two Dagger map multibindings under its lazy class key.
 * BindsModule binds the injected view model as the ViewModel value for that key, and KeyModule
 * maps the same key to the constant true.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlayVideoViewModel_HiltModules {
  private PlayVideoViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlayVideoViewModel.class)
    public abstract ViewModel binds(PlayVideoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlayVideoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
