/*
 * Registers SetPinViewModel in Hilt's ViewModel map. BindsModule adds the injected instance under
 * a lazy class key. KeyModule adds an entry under that same key.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SetPinViewModel_HiltModules {
  private SetPinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SetPinViewModel.class)
    public abstract ViewModel binds(SetPinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key's presence is what this map records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SetPinViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
