/*
 * Builds DownloadNotificationHelper objects for Dagger from a Context provider and a
 * NotificationStringProvider provider. create only stores the two providers, and each get queries
 * both of them afresh and constructs a new helper through newInstance.
 */
package com.example.data.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadNotificationHelper_Factory implements Factory<DownloadNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationStringProvider> stringProvider;

  private DownloadNotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<NotificationStringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DownloadNotificationHelper get() {
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static DownloadNotificationHelper_Factory create(Provider<Context> contextProvider,
      Provider<NotificationStringProvider> stringProvider) {
    return new DownloadNotificationHelper_Factory(contextProvider, stringProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies; get
   * uses it once both values are resolved.
   */
  public static DownloadNotificationHelper newInstance(Context context,
      NotificationStringProvider stringProvider) {
    return new DownloadNotificationHelper(context, stringProvider);
  }
}
