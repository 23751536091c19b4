package com.telnezo.jp.utils;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.telnezo.jp.utils";

  public static final String BUILD_TYPE = "release";

  public static final String GitHash = "2177ed67d";

  public static final boolean BUILD_FOR_AMAZON = false;
}
