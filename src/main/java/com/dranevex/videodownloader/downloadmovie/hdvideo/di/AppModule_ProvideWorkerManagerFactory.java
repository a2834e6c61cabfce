/*
 * Supplies a WorkManager to the dependency graph. get takes a Context from the stored provider and
 * hands it to AppModule.INSTANCE.provideWorkerManager, and create is the only way to build the
 * factory.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideWorkerManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideWorkerManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkerManager(contextProvider.get());
  }

  public static AppModule_ProvideWorkerManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideWorkerManagerFactory(contextProvider);
  }

  /**
   * Can be called directly with a Context already in hand. A null result from the module method
   * throws NullPointerException.
   */
  public static WorkManager provideWorkerManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkerManager(context));
  }
}
