/*
 * Dependency-free Dagger factory for VideoFileUtils: create hands out one lazily initialized
 * shared factory, and each get constructs a new VideoFileUtils.
 */
package com.example.data.utils;

import dagger.internal.Factory;

public final class VideoFileUtils_Factory implements Factory<VideoFileUtils> {
  @Override
  public VideoFileUtils get() {
    return newInstance();
  }

  public static VideoFileUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoFileUtils newInstance() {
    return new VideoFileUtils();
  }

  private static final class InstanceHolder {
    static final VideoFileUtils_Factory INSTANCE = new VideoFileUtils_Factory();
  }
}
