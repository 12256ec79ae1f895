package com.evvenor.ui.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory, so one shared instance serves all callers.
 */
public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the provides method ever returns null instead of passing null into the key
    // set.
    return Preconditions.checkNotNullFromProvides(ReviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the instance is created on first use of create.
   */
  private static final class InstanceHolder {
    private static final ReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
