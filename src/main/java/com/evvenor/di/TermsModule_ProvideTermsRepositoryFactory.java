/*
 * Builds a TermsRepository from a TermsStore pulled from its provider, delegating to
 * TermsModule.INSTANCE.provideTermsRepository via the static provideTermsRepository.
 */
package com.evvenor.di;

import com.evvenor.domain.terms.repositories.TermsRepository;
import com.evvenor.domain.terms.stores.TermsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsModule_ProvideTermsRepositoryFactory implements Factory<TermsRepository> {
  private final Provider<TermsStore> storeProvider;

  public TermsModule_ProvideTermsRepositoryFactory(Provider<TermsStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public TermsRepository get() {
    // No instance is cached here; each get() reads the store provider and calls the module again,
    // so any single-instance behaviour must come from the surrounding wiring.
    return provideTermsRepository(storeProvider.get());
  }

  public static TermsModule_ProvideTermsRepositoryFactory create(
      Provider<TermsStore> storeProvider) {
    return new TermsModule_ProvideTermsRepositoryFactory(storeProvider);
  }

  public static TermsRepository provideTermsRepository(TermsStore store) {
    return Preconditions.checkNotNullFromProvides(TermsModule.INSTANCE.provideTermsRepository(store));
  }
}
