/*
 * Dagger factory that constructs a PreferenceHelper from a Context, storing the Context provider
 * in create and resolving it again on every get, so each call yields a separate PreferenceHelper.
 */
package com.example.data.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferenceHelper_Factory implements Factory<PreferenceHelper> {
  private final Provider<Context> contextProvider;

  private PreferenceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceHelper_Factory create(Provider<Context> contextProvider) {
    return new PreferenceHelper_Factory(contextProvider);
  }

  /**
   * Direct construction used by get after the Context is resolved.
   */
  public static PreferenceHelper newInstance(Context context) {
    return new PreferenceHelper(context);
  }
}
