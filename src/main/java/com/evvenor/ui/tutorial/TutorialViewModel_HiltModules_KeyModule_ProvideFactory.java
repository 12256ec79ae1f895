/*
 * Exposes TutorialViewModel_HiltModules.KeyModule.provide, which returns true, as a Dagger Factory
 * of Boolean; create hands every caller one shared instance.
 */
package com.evvenor.ui.tutorial;

import dagger.internal.Factory;

public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TutorialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder only when create first reads INSTANCE, so the instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
