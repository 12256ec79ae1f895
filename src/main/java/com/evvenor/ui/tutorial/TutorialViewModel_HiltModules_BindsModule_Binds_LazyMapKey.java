package com.evvenor.ui.tutorial;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key of TutorialViewModel_HiltModules.BindsModule.binds, by which the
 * component fills its lazy class key map; the field keeps the class itself for shrinkers.
 */
@IdentifierNameString
public final class TutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TutorialViewModel keepFieldType;

  /**
   * Must name TutorialViewModel exactly, as the lazy class key is matched by this string.
   */
  public static String lazyClassKeyName = "com.evvenor.ui.tutorial.TutorialViewModel";
}
