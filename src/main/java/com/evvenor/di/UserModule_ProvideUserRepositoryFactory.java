/*
 * Builds a UserRepository from a UserStore pulled from its provider, delegating to
 * UserModule.INSTANCE.provideUserRepository through the static provideUserRepository.
 */
package com.evvenor.di;

import com.evvenor.domain.user.repositories.UserRepository;
import com.evvenor.domain.user.stores.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserStore> storeProvider;

  public UserModule_ProvideUserRepositoryFactory(Provider<UserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public UserRepository get() {
    // The store is requested on each call, not at construction, so the provider must be ready by
    // the first get(); a null module result throws here.
    return provideUserRepository(storeProvider.get());
  }

  public static UserModule_ProvideUserRepositoryFactory create(
      Provider<UserStore> storeProvider) {
    return new UserModule_ProvideUserRepositoryFactory(storeProvider);
  }

  public static UserRepository provideUserRepository(UserStore store) {
    return Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideUserRepository(store));
  }
}
