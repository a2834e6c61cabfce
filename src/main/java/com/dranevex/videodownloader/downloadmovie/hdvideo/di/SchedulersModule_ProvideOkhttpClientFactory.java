/*
 * Supplies an OkHttpClient from SchedulersModule.INSTANCE.provideOkhttpClient. The method takes no
 * inputs, so the factory needs no providers.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SchedulersModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkhttpClient();
  }

  /**
   * With no state to hold, every call returns the same shared factory. That factory lives in
   * InstanceHolder, which the JVM initializes on first access.
   */
  public static SchedulersModule_ProvideOkhttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call invokes the module method again. Whether clients are reused depends on that method,
   * and a null from it throws NullPointerException.
   */
  public static OkHttpClient provideOkhttpClient() {
    return Preconditions.checkNotNullFromProvides(SchedulersModule.INSTANCE.provideOkhttpClient());
  }

  private static final class InstanceHolder {
    static final SchedulersModule_ProvideOkhttpClientFactory INSTANCE = new SchedulersModule_ProvideOkhttpClientFactory();
  }
}
