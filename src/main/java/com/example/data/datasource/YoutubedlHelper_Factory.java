/*
 * Creates YoutubedlHelper objects from an OkHttpProxyClient and a SharedPrefSchedulerHelper.
 * create wraps the two providers in a factory whose private constructor only stores them. Each
 * get() pulls one value from each provider, HTTP client first, and hands them to newInstance.
 * Nothing is cached, so every get() call runs the YoutubedlHelper constructor again.
 */
package com.example.data.datasource;

import com.example.data.proxy_utils.OkHttpProxyClient;
import com.example.data.utils.SharedPrefSchedulerHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class YoutubedlHelper_Factory implements Factory<YoutubedlHelper> {
  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private final Provider<SharedPrefSchedulerHelper> sharedPrefSchedulerHelperProvider;

  private YoutubedlHelper_Factory(Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<SharedPrefSchedulerHelper> sharedPrefSchedulerHelperProvider) {
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
    this.sharedPrefSchedulerHelperProvider = sharedPrefSchedulerHelperProvider;
  }

  @Override
  public YoutubedlHelper get() {
    // The providers are read at call time rather than in create, so any failure inside a provider
    // surfaces from this call.
    return newInstance(okHttpProxyClientProvider.get(), sharedPrefSchedulerHelperProvider.get());
  }

  public static YoutubedlHelper_Factory create(
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<SharedPrefSchedulerHelper> sharedPrefSchedulerHelperProvider) {
    return new YoutubedlHelper_Factory(okHttpProxyClientProvider, sharedPrefSchedulerHelperProvider);
  }

  public static YoutubedlHelper newInstance(OkHttpProxyClient okHttpProxyClient,
      SharedPrefSchedulerHelper sharedPrefSchedulerHelper) {
    return new YoutubedlHelper(okHttpProxyClient, sharedPrefSchedulerHelper);
  }
}
