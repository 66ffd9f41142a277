package com.tormevio.artplanet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormevio.artplanet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "myxq";
  public static final int VERSION_CODE = 115;
  public static final String VERSION_NAME = "1.1.5";
  public static final String DOMAIN = "service.example";
  public static final String SERVICE_PATH = "service.example";
  public static final boolean HTTPS = true;
  public static final boolean RELEASE = false;
  public static final String APP_NAME = "artplanet";
  public static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
}
