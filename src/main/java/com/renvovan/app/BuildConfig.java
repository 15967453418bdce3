package com.renvovan.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renvovan.app";

  public static final String BUILD_TYPE = "secure";

  public static final String FLAVOR = "employeeFlavor";

  public static final int VERSION_CODE = 54;

  public static final String VERSION_NAME = "1.4.2";

  public static final Boolean DEV = false;

  public static final String SERVER_URL = "https://portal.example/api/v1";

  public static final String IMG_DOWNLOAD_URL = "https://portal.example";

  public static final Boolean MIGRATION = true;
}
