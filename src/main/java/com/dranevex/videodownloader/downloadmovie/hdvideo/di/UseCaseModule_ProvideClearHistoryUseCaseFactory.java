/*
 * Supplies a ClearHistoryUseCase. get fetches a HistoryTabRepository from its provider and passes
 * it to UseCaseModule.INSTANCE.provideClearHistoryUseCase. The factory holds only that provider
 * and is built only via create.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.domain.repository.HistoryTabRepository;
import com.example.domain.usecase.historytab.ClearHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideClearHistoryUseCaseFactory implements Factory<ClearHistoryUseCase> {
  private final Provider<HistoryTabRepository> historyTabRepositoryProvider;

  private UseCaseModule_ProvideClearHistoryUseCaseFactory(
      Provider<HistoryTabRepository> historyTabRepositoryProvider) {
    this.historyTabRepositoryProvider = historyTabRepositoryProvider;
  }

  @Override
  public ClearHistoryUseCase get() {
    return provideClearHistoryUseCase(historyTabRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideClearHistoryUseCaseFactory create(
      Provider<HistoryTabRepository> historyTabRepositoryProvider) {
    return new UseCaseModule_ProvideClearHistoryUseCaseFactory(historyTabRepositoryProvider);
  }

  /**
   * Callable directly with a repository already obtained. It throws NullPointerException if the
   * module method returns null.
   */
  public static ClearHistoryUseCase provideClearHistoryUseCase(
      HistoryTabRepository historyTabRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideClearHistoryUseCase(historyTabRepository));
  }
}
