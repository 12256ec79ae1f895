package com.evvenor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.evvenor";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "live";

  public static final int VERSION_CODE = 2;

  public static final String VERSION_NAME = "1.0.0";

  public static final String BUGSNAG_ENVIRONMENT = "production";

  public static final String SERVER_HOST = "203.0.113.10/api";
}
