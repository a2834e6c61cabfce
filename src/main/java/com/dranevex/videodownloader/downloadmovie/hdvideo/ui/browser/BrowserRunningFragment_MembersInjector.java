/*
 * Fills the tabManager field of a BrowserRunningFragment with a TabWebViewManager for Dagger
 * member injection. create stores the provider, and injectMembers pulls a manager from it on each
 * call and hands it to the static injectTabManager. Whether this fragment shares a manager with
 * other screens depends on how the provider is scoped.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser;

import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.manager.TabWebViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BrowserRunningFragment_MembersInjector implements MembersInjector<BrowserRunningFragment> {
  private final Provider<TabWebViewManager> tabManagerProvider;

  private BrowserRunningFragment_MembersInjector(Provider<TabWebViewManager> tabManagerProvider) {
    this.tabManagerProvider = tabManagerProvider;
  }

  @Override
  public void injectMembers(BrowserRunningFragment instance) {
    injectTabManager(instance, tabManagerProvider.get());
  }

  public static MembersInjector<BrowserRunningFragment> create(
      Provider<TabWebViewManager> tabManagerProvider) {
    return new BrowserRunningFragment_MembersInjector(tabManagerProvider);
  }

  /**
   * Writes the field by plain assignment, so tabManager must stay non-private and visible from
   * this package.
   */
  public static void injectTabManager(BrowserRunningFragment instance,
      TabWebViewManager tabManager) {
    instance.tabManager = tabManager;
  }
}
