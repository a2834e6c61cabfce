/*
 * Creates PinViewModel objects for Dagger from a single Context provider: create wraps the
 * provider, and get reads a Context from it on each call and passes it to newInstance, which
 * invokes the constructor.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PinViewModel_Factory implements Factory<PinViewModel> {
  private final Provider<Context> contextProvider;

  private PinViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PinViewModel_Factory create(Provider<Context> contextProvider) {
    return new PinViewModel_Factory(contextProvider);
  }

  public static PinViewModel newInstance(Context context) {
    return new PinViewModel(context);
  }
}
