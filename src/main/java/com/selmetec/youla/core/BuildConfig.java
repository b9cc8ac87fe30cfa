/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.selmetec.youla.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selmetec.youla.core";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final boolean LOG_NETWORK = false;
}
