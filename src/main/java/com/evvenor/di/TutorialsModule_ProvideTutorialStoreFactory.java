/*
 * Builds a TutorialStore over a preferences DataStore: get() fetches the DataStore<Preferences>
 * from its provider and hands it to TutorialsModule.INSTANCE.provideTutorialStore through the
 * static provideTutorialStore.
 */
package com.evvenor.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.evvenor.domain.tutorial.stores.TutorialStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialsModule_ProvideTutorialStoreFactory implements Factory<TutorialStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TutorialsModule_ProvideTutorialStoreFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TutorialStore get() {
    // The provider is read on every call and the factory keeps no result, so two get() calls each
    // reach the module method; a null from it throws NullPointerException.
    return provideTutorialStore(dataStoreProvider.get());
  }

  public static TutorialsModule_ProvideTutorialStoreFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TutorialsModule_ProvideTutorialStoreFactory(dataStoreProvider);
  }

  public static TutorialStore provideTutorialStore(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(TutorialsModule.INSTANCE.provideTutorialStore(dataStore));
  }
}
