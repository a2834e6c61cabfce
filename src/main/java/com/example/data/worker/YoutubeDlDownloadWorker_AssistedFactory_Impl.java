/*
 * Implements the YoutubeDlDownloadWorker assisted factory by forwarding the runtime Context and
 * WorkerParameters to YoutubeDlDownloadWorker_Factory, which adds the injected dependencies. Both
 * static methods wrap a new implementation in an InstanceFactory, exposing it under the
 * javax.inject or the dagger.internal Provider type.
 */
package com.example.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class YoutubeDlDownloadWorker_AssistedFactory_Impl implements YoutubeDlDownloadWorker_AssistedFactory {
  private final YoutubeDlDownloadWorker_Factory delegateFactory;

  YoutubeDlDownloadWorker_AssistedFactory_Impl(YoutubeDlDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YoutubeDlDownloadWorker create(Context context, WorkerParameters workerParams) {
    // Every call produces a new worker, and delegateFactory supplies the six injected
    // dependencies.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<YoutubeDlDownloadWorker_AssistedFactory> create(
      YoutubeDlDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new YoutubeDlDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<YoutubeDlDownloadWorker_AssistedFactory> createFactoryProvider(
      YoutubeDlDownloadWorker_Factory delegateFactory) {
    return InstanceFactory.create(new YoutubeDlDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
