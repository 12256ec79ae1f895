package com.evvenor.ui.main;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key of MainViewModel_HiltModules.BindsModule.binds, by which the
 * component fills its lazy class key map; the field keeps the class itself for shrinkers.
 */
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MainViewModel keepFieldType;

  /**
   * Must equal MainViewModel's fully qualified name, because the map looks entries up by this
   * string.
   */
  public static String lazyClassKeyName = "com.evvenor.ui.main.MainViewModel";
}
