package com.selmetec.youla.base.database.impl;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.selmetec.youla.base.database.impl";

  public static final String BUILD_TYPE = "release";

  public static final int DB_VERSION = 581;
}
