/*
 * Creates LanguageViewModel objects from a provider of RemoteConfigurableImpl. create keeps the
 * provider, and get pulls one config object and passes it to newInstance, which calls the view
 * model constructor. Each get builds a fresh view model, so reusing one across configuration
 * changes is left to whoever calls get.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel;

import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote.RemoteConfigurableImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<RemoteConfigurableImpl> configRepositoryProvider;

  private LanguageViewModel_Factory(
      Provider<RemoteConfigurableImpl> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LanguageViewModel get() {
    return newInstance(configRepositoryProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<RemoteConfigurableImpl> configRepositoryProvider) {
    return new LanguageViewModel_Factory(configRepositoryProvider);
  }

  public static LanguageViewModel newInstance(RemoteConfigurableImpl configRepository) {
    return new LanguageViewModel(configRepository);
  }
}
