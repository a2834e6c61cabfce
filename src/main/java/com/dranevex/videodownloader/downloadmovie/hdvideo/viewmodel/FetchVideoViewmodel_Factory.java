/*
 * Creates FetchVideoViewmodel objects for Dagger: create stores the repository provider, and get
 * draws a repository from it on each call and hands it to newInstance, which runs the constructor.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import com.example.domain.repository.VideoDetectionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchVideoViewmodel_Factory implements Factory<FetchVideoViewmodel> {
  private final Provider<VideoDetectionRepository> videoDetectionRepositoryProvider;

  private FetchVideoViewmodel_Factory(
      Provider<VideoDetectionRepository> videoDetectionRepositoryProvider) {
    this.videoDetectionRepositoryProvider = videoDetectionRepositoryProvider;
  }

  @Override
  public FetchVideoViewmodel get() {
    // Every call builds a fresh view model; whether the repository is shared depends on the
    // provider's own scope, not on this class.
    return newInstance(videoDetectionRepositoryProvider.get());
  }

  public static FetchVideoViewmodel_Factory create(
      Provider<VideoDetectionRepository> videoDetectionRepositoryProvider) {
    return new FetchVideoViewmodel_Factory(videoDetectionRepositoryProvider);
  }

  public static FetchVideoViewmodel newInstance(VideoDetectionRepository videoDetectionRepository) {
    return new FetchVideoViewmodel(videoDetectionRepository);
  }
}
