/**
 * The build configuration class that the Android Gradle build would generate for this app.
 */
package com.rallalia.struqtur;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rallalia.struqtur";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10401;
  public static final String VERSION_NAME = "1.4.1";
  // The product variant: 1 is the fullest one (intro, analytics, all tabs).
  public static final int IS_FROM = 1;
}
