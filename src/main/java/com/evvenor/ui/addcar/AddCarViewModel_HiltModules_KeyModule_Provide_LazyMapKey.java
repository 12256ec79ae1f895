package com.evvenor.ui.addcar;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key of AddCarViewModel_HiltModules.KeyModule.provide, by which the
 * component fills its lazy class key map; the field keeps the class itself for shrinkers.
 */
@IdentifierNameString
public final class AddCarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AddCarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evvenor.ui.addcar.AddCarViewModel";
}
