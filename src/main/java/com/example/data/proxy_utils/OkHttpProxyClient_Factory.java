/*
 * Produces OkHttpProxyClient objects that pair an OkHttpClient with a CustomProxyController. The
 * factory keeps only providers. On each get() it asks the client provider and then the controller
 * provider, and newInstance passes both to the constructor. Every call results in a fresh
 * OkHttpProxyClient.
 */
package com.example.data.proxy_utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpProxyClient_Factory implements Factory<OkHttpProxyClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Neither provider is checked for null, so a null passed to create only fails once get() runs.
   */
  private final Provider<CustomProxyController> proxyControllerProvider;

  private OkHttpProxyClient_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<CustomProxyController> proxyControllerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.proxyControllerProvider = proxyControllerProvider;
  }

  @Override
  public OkHttpProxyClient get() {
    return newInstance(okHttpClientProvider.get(), proxyControllerProvider.get());
  }

  public static OkHttpProxyClient_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<CustomProxyController> proxyControllerProvider) {
    return new OkHttpProxyClient_Factory(okHttpClientProvider, proxyControllerProvider);
  }

  public static OkHttpProxyClient newInstance(OkHttpClient okHttpClient,
      CustomProxyController proxyController) {
    return new OkHttpProxyClient(okHttpClient, proxyController);
  }
}
