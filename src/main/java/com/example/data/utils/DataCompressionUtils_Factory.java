/*
 * Supplies DataCompressionUtils to the Dagger graph with no dependencies, reusing one shared
 * factory object while every get call constructs a new DataCompressionUtils.
 */
package com.example.data.utils;

import dagger.internal.Factory;

public final class DataCompressionUtils_Factory implements Factory<DataCompressionUtils> {
  @Override
  public DataCompressionUtils get() {
    return newInstance();
  }

  public static DataCompressionUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataCompressionUtils newInstance() {
    return new DataCompressionUtils();
  }

  /**
   * The holder class creates the shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    static final DataCompressionUtils_Factory INSTANCE = new DataCompressionUtils_Factory();
  }
}
