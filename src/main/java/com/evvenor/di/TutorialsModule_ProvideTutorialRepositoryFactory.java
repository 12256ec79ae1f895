/*
 * Builds a TutorialRepository from a TutorialStore: get() pulls the store from its provider and
 * forwards it to the static provideTutorialRepository, which calls TutorialsModule.INSTANCE and
 * rejects a null result.
 */
package com.evvenor.di;

import com.evvenor.domain.tutorial.repositories.TutorialRepository;
import com.evvenor.domain.tutorial.stores.TutorialStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialsModule_ProvideTutorialRepositoryFactory implements Factory<TutorialRepository> {
  private final Provider<TutorialStore> storeProvider;

  public TutorialsModule_ProvideTutorialRepositoryFactory(Provider<TutorialStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public TutorialRepository get() {
    return provideTutorialRepository(storeProvider.get());
  }

  /**
   * create only keeps the provider; the store is not requested until get() is called, so building
   * the factory touches no storage.
   */
  public static TutorialsModule_ProvideTutorialRepositoryFactory create(
      Provider<TutorialStore> storeProvider) {
    return new TutorialsModule_ProvideTutorialRepositoryFactory(storeProvider);
  }

  public static TutorialRepository provideTutorialRepository(TutorialStore store) {
    return Preconditions.checkNotNullFromProvides(TutorialsModule.INSTANCE.provideTutorialRepository(store));
  }
}
