package com.dranevex.videodownloader.downloadmovie.hdvideo;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dranevex.videodownloader.downloadmovie.hdvideo";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "for_product_";

  public static final int VERSION_CODE = 102;

  public static final String VERSION_NAME = "1.0.2";
}
