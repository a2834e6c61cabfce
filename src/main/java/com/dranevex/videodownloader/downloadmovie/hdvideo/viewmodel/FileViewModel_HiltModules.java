/*
 * Registers FileViewModel in two Dagger map multibindings under its lazy class key. BindsModule
 * provides the injected instance as a ViewModel, and KeyModule maps the same key to true; the
 * outer class and both modules have only private constructors.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileViewModel_HiltModules {
  private FileViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileViewModel.class)
    public abstract ViewModel binds(FileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
