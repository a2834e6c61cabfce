/*
 * Builds BrowserViewmodel instances for Dagger from ten providers: an Android Context, an
 * OkHttpProxyClient, five tab use cases and three history use cases. create wraps the providers in
 * a new factory; get resolves each provider once per call and passes the results to newInstance,
 * which invokes the view model constructor. Nothing is cached between get calls, so every call
 * yields a new view model, while the lifetime of the context, client and use cases is set by their
 * own providers.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import android.content.Context;

import com.example.data.proxy_utils.OkHttpProxyClient;
import com.example.domain.usecase.currenttab.DeleteAllTabsUseCase;
import com.example.domain.usecase.currenttab.DeleteTabByIdUseCase;
import com.example.domain.usecase.currenttab.GetTabsSortedByCreateAtUseCase;
import com.example.domain.usecase.currenttab.InsertTabUseCase;
import com.example.domain.usecase.currenttab.UpdateTabUseCase;
import com.example.domain.usecase.historytab.AddHistoryUseCase;
import com.example.domain.usecase.historytab.GetHistoryByUrlUseCase;
import com.example.domain.usecase.historytab.UpdateHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrowserViewmodel_Factory implements Factory<BrowserViewmodel> {
  // The context comes from a provider like the rest, so which Context the view model receives is
  // decided where that binding is declared, not here.
  private final Provider<Context> contextProvider;

  // Held as a provider so the proxy client is resolved on each get rather than captured once.
  private final Provider<OkHttpProxyClient> proxyClientProvider;

  private final Provider<InsertTabUseCase> insertTabUseCaseProvider;

  private final Provider<UpdateTabUseCase> updateTabUseCaseProvider;

  private final Provider<GetTabsSortedByCreateAtUseCase> getTabsSortedByCreateAtUseCaseProvider;

  private final Provider<AddHistoryUseCase> addHistoryUseCaseProvider;

  private final Provider<GetHistoryByUrlUseCase> getHistoryByUrlUseCaseProvider;

  private final Provider<UpdateHistoryUseCase> updateHistoryUseCaseProvider;

  private final Provider<DeleteTabByIdUseCase> deleteTabByIdUseCaseProvider;

  private final Provider<DeleteAllTabsUseCase> deleteAllTabsUseCaseProvider;

  // Private so instances come only from create, which passes the ten providers through in the same
  // order.
  private BrowserViewmodel_Factory(Provider<Context> contextProvider,
      Provider<OkHttpProxyClient> proxyClientProvider,
      Provider<InsertTabUseCase> insertTabUseCaseProvider,
      Provider<UpdateTabUseCase> updateTabUseCaseProvider,
      Provider<GetTabsSortedByCreateAtUseCase> getTabsSortedByCreateAtUseCaseProvider,
      Provider<AddHistoryUseCase> addHistoryUseCaseProvider,
      Provider<GetHistoryByUrlUseCase> getHistoryByUrlUseCaseProvider,
      Provider<UpdateHistoryUseCase> updateHistoryUseCaseProvider,
      Provider<DeleteTabByIdUseCase> deleteTabByIdUseCaseProvider,
      Provider<DeleteAllTabsUseCase> deleteAllTabsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.proxyClientProvider = proxyClientProvider;
    this.insertTabUseCaseProvider = insertTabUseCaseProvider;
    this.updateTabUseCaseProvider = updateTabUseCaseProvider;
    this.getTabsSortedByCreateAtUseCaseProvider = getTabsSortedByCreateAtUseCaseProvider;
    this.addHistoryUseCaseProvider = addHistoryUseCaseProvider;
    this.getHistoryByUrlUseCaseProvider = getHistoryByUrlUseCaseProvider;
    this.updateHistoryUseCaseProvider = updateHistoryUseCaseProvider;
    this.deleteTabByIdUseCaseProvider = deleteTabByIdUseCaseProvider;
    this.deleteAllTabsUseCaseProvider = deleteAllTabsUseCaseProvider;
  }

  // Provider calls run left to right in constructor parameter order; if any provider throws, no
  // view model is built and the exception reaches the caller.
  @Override
  public BrowserViewmodel get() {
    return newInstance(contextProvider.get(), proxyClientProvider.get(), insertTabUseCaseProvider.get(), updateTabUseCaseProvider.get(), getTabsSortedByCreateAtUseCaseProvider.get(), addHistoryUseCaseProvider.get(), getHistoryByUrlUseCaseProvider.get(), updateHistoryUseCaseProvider.get(), deleteTabByIdUseCaseProvider.get(), deleteAllTabsUseCaseProvider.get());
  }

  public static BrowserViewmodel_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpProxyClient> proxyClientProvider,
      Provider<InsertTabUseCase> insertTabUseCaseProvider,
      Provider<UpdateTabUseCase> updateTabUseCaseProvider,
      Provider<GetTabsSortedByCreateAtUseCase> getTabsSortedByCreateAtUseCaseProvider,
      Provider<AddHistoryUseCase> addHistoryUseCaseProvider,
      Provider<GetHistoryByUrlUseCase> getHistoryByUrlUseCaseProvider,
      Provider<UpdateHistoryUseCase> updateHistoryUseCaseProvider,
      Provider<DeleteTabByIdUseCase> deleteTabByIdUseCaseProvider,
      Provider<DeleteAllTabsUseCase> deleteAllTabsUseCaseProvider) {
    return new BrowserViewmodel_Factory(contextProvider, proxyClientProvider, insertTabUseCaseProvider, updateTabUseCaseProvider, getTabsSortedByCreateAtUseCaseProvider, addHistoryUseCaseProvider, getHistoryByUrlUseCaseProvider, updateHistoryUseCaseProvider, deleteTabByIdUseCaseProvider, deleteAllTabsUseCaseProvider);
  }

  // Lets callers with already resolved dependencies, such as tests, build a BrowserViewmodel
  // without any providers.
  public static BrowserViewmodel newInstance(Context context, OkHttpProxyClient proxyClient,
      InsertTabUseCase insertTabUseCase, UpdateTabUseCase updateTabUseCase,
      GetTabsSortedByCreateAtUseCase getTabsSortedByCreateAtUseCase,
      AddHistoryUseCase addHistoryUseCase, GetHistoryByUrlUseCase getHistoryByUrlUseCase,
      UpdateHistoryUseCase updateHistoryUseCase, DeleteTabByIdUseCase deleteTabByIdUseCase,
      DeleteAllTabsUseCase deleteAllTabsUseCase) {
    return new BrowserViewmodel(context, proxyClient, insertTabUseCase, updateTabUseCase, getTabsSortedByCreateAtUseCase, addHistoryUseCase, getHistoryByUrlUseCase, updateHistoryUseCase, deleteTabByIdUseCase, deleteAllTabsUseCase);
  }
}
