/*
 * Assembles VideoDetectionRepositoryImpl objects from an Android Context, an OkHttpProxyClient and
 * a VideoRemoteDataSource. create stores three providers. Each get() queries them in the order
 * context, HTTP client, data source, and newInstance passes the three values to the constructor in
 * that same order. The data source is typed as the VideoRemoteDataSource interface, so the
 * repository receives whichever implementation that provider returns.
 */
package com.example.data.repository;

import android.content.Context;

import com.example.data.datasource.VideoRemoteDataSource;
import com.example.data.proxy_utils.OkHttpProxyClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VideoDetectionRepositoryImpl_Factory implements Factory<VideoDetectionRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpProxyClient> okHttpProxyClientProvider;

  private final Provider<VideoRemoteDataSource> remoteDataSourceProvider;

  private VideoDetectionRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<VideoRemoteDataSource> remoteDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.okHttpProxyClientProvider = okHttpProxyClientProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public VideoDetectionRepositoryImpl get() {
    // Each value is fetched fresh on every call, and because the three types differ, a misordered
    // argument would not compile.
    return newInstance(contextProvider.get(), okHttpProxyClientProvider.get(), remoteDataSourceProvider.get());
  }

  public static VideoDetectionRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<OkHttpProxyClient> okHttpProxyClientProvider,
      Provider<VideoRemoteDataSource> remoteDataSourceProvider) {
    return new VideoDetectionRepositoryImpl_Factory(contextProvider, okHttpProxyClientProvider, remoteDataSourceProvider);
  }

  public static VideoDetectionRepositoryImpl newInstance(Context context,
      OkHttpProxyClient okHttpProxyClient, VideoRemoteDataSource remoteDataSource) {
    return new VideoDetectionRepositoryImpl(context, okHttpProxyClient, remoteDataSource);
  }
}
