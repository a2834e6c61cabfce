/*
 * Dagger factory for RemoteConfigurableImpl, which it builds with the no-argument constructor.
 * create hands out one shared factory from a lazily loaded holder class, while get and newInstance
 * build a fresh object on each call.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote;

import dagger.internal.Factory;

public final class RemoteConfigurableImpl_Factory implements Factory<RemoteConfigurableImpl> {
  @Override
  public RemoteConfigurableImpl get() {
    return newInstance();
  }

  public static RemoteConfigurableImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigurableImpl newInstance() {
    return new RemoteConfigurableImpl();
  }

  private static final class InstanceHolder {
    static final RemoteConfigurableImpl_Factory INSTANCE = new RemoteConfigurableImpl_Factory();
  }
}
