package com.evvenor.ui.review;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key of ReviewViewModel_HiltModules.BindsModule.binds, by which the
 * component fills its lazy class key map; the field keeps the class itself for shrinkers.
 */
@IdentifierNameString
public final class ReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ReviewViewModel keepFieldType;

  /**
   * Must name ReviewViewModel exactly, as the lazy class key is matched by this string.
   */
  public static String lazyClassKeyName = "com.evvenor.ui.review.ReviewViewModel";
}
