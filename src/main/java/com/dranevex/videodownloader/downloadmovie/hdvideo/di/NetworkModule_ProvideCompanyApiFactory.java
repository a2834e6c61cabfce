/*
 * Supplies the CompanyApi. get takes a Retrofit instance from its provider and passes it to
 * NetworkModule.INSTANCE.provideCompanyApi. The provider is the factory's only state, and create
 * is the only way to build it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.data.remote.CompanyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCompanyApiFactory implements Factory<CompanyApi> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideCompanyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompanyApi get() {
    return provideCompanyApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCompanyApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCompanyApiFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the API.
   */
  public static CompanyApi provideCompanyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCompanyApi(retrofit));
  }
}
