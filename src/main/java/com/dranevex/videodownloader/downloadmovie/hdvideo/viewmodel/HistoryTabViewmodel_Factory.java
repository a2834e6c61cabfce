/*
 * Creates HistoryTabViewmodel objects for Dagger from five providers: a Context plus
 * GetHistoryUseCase, GetHistoryByDate, ClearHistoryUseCase and DeleteHistoryUseCase. The
 * constructor is private, so a factory is obtained only through create. get then draws one value
 * from each provider and passes all five to newInstance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import android.content.Context;

import com.example.domain.usecase.historytab.ClearHistoryUseCase;
import com.example.domain.usecase.historytab.DeleteHistoryUseCase;
import com.example.domain.usecase.historytab.GetHistoryByDate;
import com.example.domain.usecase.historytab.GetHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryTabViewmodel_Factory implements Factory<HistoryTabViewmodel> {
  /**
   * One provider per constructor parameter, kept unresolved so that values are read only when get
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetHistoryUseCase> getHistoryUseCaseProvider;

  private final Provider<GetHistoryByDate> getHistoryByDateProvider;

  private final Provider<ClearHistoryUseCase> clearHistoryUseCaseProvider;

  private final Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider;

  /**
   * The parameters follow the same order as the fields and as the view model's constructor.
   */
  private HistoryTabViewmodel_Factory(Provider<Context> contextProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<GetHistoryByDate> getHistoryByDateProvider,
      Provider<ClearHistoryUseCase> clearHistoryUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getHistoryUseCaseProvider = getHistoryUseCaseProvider;
    this.getHistoryByDateProvider = getHistoryByDateProvider;
    this.clearHistoryUseCaseProvider = clearHistoryUseCaseProvider;
    this.deleteHistoryUseCaseProvider = deleteHistoryUseCaseProvider;
  }

  @Override
  public HistoryTabViewmodel get() {
    // Reads every provider on each call, in constructor order; if a provider throws, creation
    // stops before the view model is constructed.
    return newInstance(contextProvider.get(), getHistoryUseCaseProvider.get(), getHistoryByDateProvider.get(), clearHistoryUseCaseProvider.get(), deleteHistoryUseCaseProvider.get());
  }

  public static HistoryTabViewmodel_Factory create(Provider<Context> contextProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<GetHistoryByDate> getHistoryByDateProvider,
      Provider<ClearHistoryUseCase> clearHistoryUseCaseProvider,
      Provider<DeleteHistoryUseCase> deleteHistoryUseCaseProvider) {
    return new HistoryTabViewmodel_Factory(contextProvider, getHistoryUseCaseProvider, getHistoryByDateProvider, clearHistoryUseCaseProvider, deleteHistoryUseCaseProvider);
  }

  /**
   * Static, so the view model can be built from ready-made dependencies without creating a factory
   * or any providers.
   */
  public static HistoryTabViewmodel newInstance(Context context,
      GetHistoryUseCase getHistoryUseCase, GetHistoryByDate getHistoryByDate,
      ClearHistoryUseCase clearHistoryUseCase, DeleteHistoryUseCase deleteHistoryUseCase) {
    return new HistoryTabViewmodel(context, getHistoryUseCase, getHistoryByDate, clearHistoryUseCase, deleteHistoryUseCase);
  }
}
