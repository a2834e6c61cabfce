/*
 * Fills the tabManager field of a BrowserContainerFragment with a TabWebViewManager for Dagger
 * member injection. create stores the provider, and injectMembers pulls a manager from it on each
 * call and hands it to the static injectTabManager. Whether two fragments get the same manager
 * depends on how the provider is scoped, not on this class.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser;

import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.manager.TabWebViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BrowserContainerFragment_MembersInjector implements MembersInjector<BrowserContainerFragment> {
  private final Provider<TabWebViewManager> tabManagerProvider;

  private BrowserContainerFragment_MembersInjector(Provider<TabWebViewManager> tabManagerProvider) {
    this.tabManagerProvider = tabManagerProvider;
  }

  @Override
  public void injectMembers(BrowserContainerFragment instance) {
    injectTabManager(instance, tabManagerProvider.get());
  }

  public static MembersInjector<BrowserContainerFragment> create(
      Provider<TabWebViewManager> tabManagerProvider) {
    return new BrowserContainerFragment_MembersInjector(tabManagerProvider);
  }

  /**
   * Writes the field by plain assignment, so tabManager must stay non-private and visible from
   * this package or this line stops compiling.
   */
  public static void injectTabManager(BrowserContainerFragment instance,
      TabWebViewManager tabManager) {
    instance.tabManager = tabManager;
  }
}
