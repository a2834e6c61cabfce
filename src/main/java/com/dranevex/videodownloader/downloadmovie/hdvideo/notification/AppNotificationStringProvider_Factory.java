/*
 * Builds AppNotificationStringProvider objects for Dagger. create wraps a Context provider, and
 * each get call asks that provider for a Context and passes it to newInstance, which calls the
 * constructor directly. Nothing is cached here, so every get returns a new provider object.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppNotificationStringProvider_Factory implements Factory<AppNotificationStringProvider> {
  private final Provider<Context> contextProvider;

  private AppNotificationStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNotificationStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppNotificationStringProvider_Factory create(Provider<Context> contextProvider) {
    return new AppNotificationStringProvider_Factory(contextProvider);
  }

  /**
   * Can be called with a Context obtained elsewhere, bypassing the stored provider.
   */
  public static AppNotificationStringProvider newInstance(Context context) {
    return new AppNotificationStringProvider(context);
  }
}
