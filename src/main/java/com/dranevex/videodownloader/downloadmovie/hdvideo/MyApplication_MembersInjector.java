/*
 * Fills MyApplication's workerFactory field. create stores a HiltWorkerFactory provider, and
 * injectMembers takes one instance from it and assigns it through the static injectWorkerFactory.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  /**
   * The provider is read on every injectMembers call, so each injection assigns whatever instance
   * the provider returns at that moment.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private MyApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public void injectMembers(MyApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static MembersInjector<MyApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MyApplication_MembersInjector(workerFactoryProvider);
  }

  /**
   * This is static so callers can assign a factory they already hold without going through the
   * provider. It writes the field directly, so workerFactory must stay visible to this class and
   * cannot be private.
   */
  public static void injectWorkerFactory(MyApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
