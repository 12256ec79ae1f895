/*
 * Wraps KeyModule.provide as a Factory of Boolean. create returns one shared instance, built when
 * the nested holder class is first used, and get boxes whatever provide returns.
 */
package com.evvenor.ui.user;

import dagger.internal.Factory;

public final class UserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
