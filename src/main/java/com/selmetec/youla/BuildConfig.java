/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.selmetec.youla;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selmetec.youla";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "universalProd";
  public static final int VERSION_CODE = 21155;
  public static final String VERSION_NAME = "4.196.1";
}
