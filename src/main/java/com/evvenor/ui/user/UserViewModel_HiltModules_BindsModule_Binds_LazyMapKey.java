package com.evvenor.ui.user;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key of UserViewModel_HiltModules.BindsModule.binds, by which the
 * component fills its lazy class key map; the field keeps the class itself for shrinkers.
 */
@IdentifierNameString
public final class UserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserViewModel keepFieldType;

  /**
   * Must stay equal to UserViewModel's qualified name, or a lookup of the key by name misses.
   */
  public static String lazyClassKeyName = "com.evvenor.ui.user.UserViewModel";
}
