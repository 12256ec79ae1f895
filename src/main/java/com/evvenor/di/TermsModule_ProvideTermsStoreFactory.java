/*
 * Builds a TermsStore over a preferences DataStore taken from its provider, passing it to
 * TermsModule.INSTANCE.provideTermsStore through the static provideTermsStore.
 */
package com.evvenor.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.evvenor.domain.terms.stores.TermsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsModule_ProvideTermsStoreFactory implements Factory<TermsStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TermsModule_ProvideTermsStoreFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TermsStore get() {
    return provideTermsStore(dataStoreProvider.get());
  }

  public static TermsModule_ProvideTermsStoreFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TermsModule_ProvideTermsStoreFactory(dataStoreProvider);
  }

  public static TermsStore provideTermsStore(DataStore<Preferences> dataStore) {
    // The static method can be called directly with a DataStore, skipping the provider, and still
    // gets the same null check, which throws NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(TermsModule.INSTANCE.provideTermsStore(dataStore));
  }
}
