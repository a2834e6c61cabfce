/*
 * Registers the YoutubeDlDownloadWorker assisted factory in Hilt's worker factory map, keyed by
 * the fully qualified class name that WorkManager passes when it requests a worker.
 */
package com.example.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface YoutubeDlDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.example.data.worker.YoutubeDlDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(YoutubeDlDownloadWorker_AssistedFactory factory);
}
