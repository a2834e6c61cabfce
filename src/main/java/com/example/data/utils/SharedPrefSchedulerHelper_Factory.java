/*
 * Dagger factory producing SharedPrefSchedulerHelper from a Context. create stores the Context
 * provider, and get resolves it at call time and passes the result through newInstance, building a
 * fresh helper on each call.
 */
package com.example.data.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SharedPrefSchedulerHelper_Factory implements Factory<SharedPrefSchedulerHelper> {
  private final Provider<Context> contextProvider;

  /**
   * Private constructor, so instances come only from create.
   */
  private SharedPrefSchedulerHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefSchedulerHelper get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefSchedulerHelper_Factory create(Provider<Context> contextProvider) {
    return new SharedPrefSchedulerHelper_Factory(contextProvider);
  }

  public static SharedPrefSchedulerHelper newInstance(Context context) {
    return new SharedPrefSchedulerHelper(context);
  }
}
