/*
 * Supplies TabWebViewManager instances to Dagger from three providers: a Context, an
 * OkHttpProxyClient and a CustomProxyController. create only stores the providers, and get
 * resolves all three at call time and passes them to newInstance, which forwards them to the
 * TabWebViewManager constructor. Nothing is cached, so each get constructs a new manager unless
 * the caller scopes this factory.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.manager;

import android.content.Context;

import com.example.data.proxy_utils.CustomProxyController;
import com.example.data.proxy_utils.OkHttpProxyClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TabWebViewManager_Factory implements Factory<TabWebViewManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private final Provider<CustomProxyController> proxyControllerProvider;

  private TabWebViewManager_Factory(Provider<Context> contextProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<CustomProxyController> proxyControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
    this.proxyControllerProvider = proxyControllerProvider;
  }

  @Override
  public TabWebViewManager get() {
    // Java evaluates arguments left to right, so the Context provider is queried first and the
    // proxy controller last. The order here must match the parameter order of newInstance and of
    // the constructor.
    return newInstance(contextProvider.get(), okHttpProxyClientProvider.get(), proxyControllerProvider.get());
  }

  public static TabWebViewManager_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<CustomProxyController> proxyControllerProvider) {
    return new TabWebViewManager_Factory(contextProvider, okHttpProxyClientProvider, proxyControllerProvider);
  }

  public static TabWebViewManager newInstance(Context context,
      OkHttpProxyClient okHttpProxyClient, CustomProxyController proxyController) {
    return new TabWebViewManager(context, okHttpProxyClient, proxyController);
  }
}
