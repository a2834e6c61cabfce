/*
 * Creates PlayVideoViewModel objects for Dagger from one Context provider. create wraps the
 * provider, while get asks it for a Context each time and passes it to newInstance, so each call
 * returns a new view model.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayVideoViewModel_Factory implements Factory<PlayVideoViewModel> {
  private final Provider<Context> contextProvider;

  private PlayVideoViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayVideoViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PlayVideoViewModel_Factory create(Provider<Context> contextProvider) {
    return new PlayVideoViewModel_Factory(contextProvider);
  }

  public static PlayVideoViewModel newInstance(Context context) {
    return new PlayVideoViewModel(context);
  }
}
