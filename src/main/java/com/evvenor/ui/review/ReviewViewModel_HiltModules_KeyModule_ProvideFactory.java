/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared instance,
 * and get() and provide() both delegate to KeyModule.
 */
package com.evvenor.ui.review;

import dagger.internal.Factory;

public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create() first reads it, and the JVM runs
   * that initialization only once.
   */
  private static final class InstanceHolder {
    private static final ReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
