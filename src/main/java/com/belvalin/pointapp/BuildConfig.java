package com.belvalin.pointapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvaLin.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "2.4.3";
  public static final String BASE_URL = "https://api.shop-points.example";
  public static final String BASIC_USER = "BASIC_USER_PLACEHOLDER";
  public static final String BASIC_PASS = "BASIC_PASS_PLACEHOLDER";
  public static final String TYPE = "production";
  public static final String SALT = "SALT_PLACEHOLDER";
}
