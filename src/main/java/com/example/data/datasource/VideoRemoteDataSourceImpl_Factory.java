/*
 * Builds VideoRemoteDataSourceImpl objects for Dagger from a proxy controller and a
 * YoutubedlHelper. Callers get the factory through create, which only stores the two providers.
 * Each get() then asks both providers for a value, controller first, and passes them to
 * newInstance, which runs the constructor.
 */
package com.example.data.datasource;

import com.example.data.proxy_utils.CustomProxyController;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoRemoteDataSourceImpl_Factory implements Factory<VideoRemoteDataSourceImpl> {
  /**
   * Kept as a provider rather than a value, so it is asked for a controller on every get() call
   * instead of once when the factory is built.
   */
  private final Provider<CustomProxyController> proxyControllerProvider;

  private final Provider<YoutubedlHelper> youtubedlHelperProvider;

  private VideoRemoteDataSourceImpl_Factory(
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<YoutubedlHelper> youtubedlHelperProvider) {
    this.proxyControllerProvider = proxyControllerProvider;
    this.youtubedlHelperProvider = youtubedlHelperProvider;
  }

  @Override
  public VideoRemoteDataSourceImpl get() {
    return newInstance(proxyControllerProvider.get(), youtubedlHelperProvider.get());
  }

  public static VideoRemoteDataSourceImpl_Factory create(
      Provider<CustomProxyController> proxyControllerProvider,
      Provider<YoutubedlHelper> youtubedlHelperProvider) {
    return new VideoRemoteDataSourceImpl_Factory(proxyControllerProvider, youtubedlHelperProvider);
  }

  public static VideoRemoteDataSourceImpl newInstance(CustomProxyController proxyController,
      YoutubedlHelper youtubedlHelper) {
    return new VideoRemoteDataSourceImpl(proxyController, youtubedlHelper);
  }
}
