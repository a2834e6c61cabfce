/*
 * Registers the RegularDownloadWorker assisted factory in Hilt's worker factory map, keyed by the
 * fully qualified class name that WorkManager passes when it requests a worker.
 */
package com.example.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegularDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.example.data.worker.RegularDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RegularDownloadWorker_AssistedFactory factory);
}
