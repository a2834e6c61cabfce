/*
 * Serves SetPin KeyModule's constant true as a Boolean through Dagger's Factory interface, using
 * one shared stateless instance.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel;

import dagger.internal.Factory;

public final class SetPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed here, because Factory requires an object type.
    return provide();
  }

  public static SetPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPinViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first call to create() and is made thread-safe by JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    static final SetPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
