/*
 * Implements the RegularDownloadWorker assisted factory by forwarding the runtime Context and
 * WorkerParameters to RegularDownloadWorker_Factory, which adds the injected dependencies. Both
 * static methods wrap a new implementation in an InstanceFactory, exposing it under the
 * javax.inject or the dagger.internal Provider type.
 */
package com.example.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RegularDownloadWorker_AssistedFactory_Impl implements RegularDownloadWorker_AssistedFactory {
  private final RegularDownloadWorker_Factory delegateFactory;

  RegularDownloadWorker_AssistedFactory_Impl(RegularDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RegularDownloadWorker create(Context context, WorkerParameters workerParams) {
    // Every call produces a new worker, and delegateFactory supplies the remaining dependencies.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<RegularDownloadWorker_AssistedFactory> create(
      RegularDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegularDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RegularDownloadWorker_AssistedFactory> createFactoryProvider(
      RegularDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RegularDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
