/*
 * Supplies an AddHistoryUseCase. get fetches a HistoryTabRepository from its provider and passes
 * it to UseCaseModule.INSTANCE.provideAddHistoryUseCase. The provider is the only state the
 * factory holds, and instances come only from create.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.di;

import com.example.domain.repository.HistoryTabRepository;
import com.example.domain.usecase.historytab.AddHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideAddHistoryUseCaseFactory implements Factory<AddHistoryUseCase> {
  private final Provider<HistoryTabRepository> historyTabRepositoryProvider;

  private UseCaseModule_ProvideAddHistoryUseCaseFactory(
      Provider<HistoryTabRepository> historyTabRepositoryProvider) {
    this.historyTabRepositoryProvider = historyTabRepositoryProvider;
  }

  @Override
  public AddHistoryUseCase get() {
    return provideAddHistoryUseCase(historyTabRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAddHistoryUseCaseFactory create(
      Provider<HistoryTabRepository> historyTabRepositoryProvider) {
    return new UseCaseModule_ProvideAddHistoryUseCaseFactory(historyTabRepositoryProvider);
  }

  /**
   * Usable directly with a repository in hand. If the module returns null, NullPointerException is
   * thrown rather than passing a null use case on.
   */
  public static AddHistoryUseCase provideAddHistoryUseCase(
      HistoryTabRepository historyTabRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAddHistoryUseCase(historyTabRepository));
  }
}
