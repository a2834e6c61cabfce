/*
 * Builds DownloadVideoViewmodel instances for Dagger: create stores the repository provider, and
 * each get call resolves it and passes the repository to newInstance, which calls the constructor.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import com.example.domain.repository.VideoDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadVideoViewmodel_Factory implements Factory<DownloadVideoViewmodel> {
  private final Provider<VideoDownloadRepository> repositoryProvider;

  private DownloadVideoViewmodel_Factory(Provider<VideoDownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadVideoViewmodel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DownloadVideoViewmodel_Factory create(
      Provider<VideoDownloadRepository> repositoryProvider) {
    return new DownloadVideoViewmodel_Factory(repositoryProvider);
  }

  // Builds the view model from a ready repository, bypassing the provider, for callers outside the
  // provider graph.
  public static DownloadVideoViewmodel newInstance(VideoDownloadRepository repository) {
    return new DownloadVideoViewmodel(repository);
  }
}
