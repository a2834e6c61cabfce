/*
 * Registers DownloadVideoViewmodel in two class-keyed maps: BindsModule maps the class to its
 * ViewModel binding, and KeyModule maps the same key to true, marking the class as present.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DownloadVideoViewmodel_HiltModules {
  private DownloadVideoViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DownloadVideoViewmodel.class)
    public abstract ViewModel binds(DownloadVideoViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DownloadVideoViewmodel.class)
    public static boolean provide() {
      // Only the key matters here; the value is always true.
      return true;
    }
  }
}
