/*
 * Supplies CustomProxyController instances built around a PreferenceHelper. create stores the
 * provider, and get() fetches a helper from it on each call. newInstance then calls the
 * constructor, so every get() yields a new controller object.
 */
package com.example.data.proxy_utils;

import com.example.data.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomProxyController_Factory implements Factory<CustomProxyController> {
  private final Provider<PreferenceHelper> sharedPrefHelperProvider;

  private CustomProxyController_Factory(Provider<PreferenceHelper> sharedPrefHelperProvider) {
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public CustomProxyController get() {
    return newInstance(sharedPrefHelperProvider.get());
  }

  public static CustomProxyController_Factory create(
      Provider<PreferenceHelper> sharedPrefHelperProvider) {
    return new CustomProxyController_Factory(sharedPrefHelperProvider);
  }

  /**
   * Static, so a caller that already holds a PreferenceHelper can skip the provider.
   */
  public static CustomProxyController newInstance(PreferenceHelper sharedPrefHelper) {
    return new CustomProxyController(sharedPrefHelper);
  }
}
