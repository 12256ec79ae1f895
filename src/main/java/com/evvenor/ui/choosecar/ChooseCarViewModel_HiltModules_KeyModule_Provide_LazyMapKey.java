package com.evvenor.ui.choosecar;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key of ChooseCarViewModel_HiltModules.KeyModule.provide, by which the
 * component fills its lazy class key map; the field keeps the class itself for shrinkers.
 */
@IdentifierNameString
public final class ChooseCarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChooseCarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.evvenor.ui.choosecar.ChooseCarViewModel";
}
