/*
 * Hilt worker factory contract that builds YoutubeDlDownloadWorker from runtime Context and
 * WorkerParameters.
 */
package com.example.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface YoutubeDlDownloadWorker_AssistedFactory extends WorkerAssistedFactory<YoutubeDlDownloadWorker> {
}
