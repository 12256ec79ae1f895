package com.evvenor.ui.splash;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key of SplashViewModel_HiltModules.BindsModule.binds, by which the
 * component fills its lazy class key map; the field keeps the class itself for shrinkers.
 */
@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SplashViewModel keepFieldType;

  /**
   * Must name SplashViewModel exactly, as the lazy class key is matched by this string.
   */
  public static String lazyClassKeyName = "com.evvenor.ui.splash.SplashViewModel";
}
