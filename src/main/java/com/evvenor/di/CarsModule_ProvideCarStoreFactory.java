/*
 * Supplies a CarStore built over a preferences DataStore: get() fetches the DataStore<Preferences>
 * from its provider and hands it to CarsModule.INSTANCE.provideCarStore through the static
 * provideCarStore.
 */
package com.evvenor.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.evvenor.domain.cars.stores.CarStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsModule_ProvideCarStoreFactory implements Factory<CarStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CarsModule_ProvideCarStoreFactory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CarStore get() {
    return provideCarStore(dataStoreProvider.get());
  }

  public static CarsModule_ProvideCarStoreFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CarsModule_ProvideCarStoreFactory(dataStoreProvider);
  }

  public static CarStore provideCarStore(DataStore<Preferences> dataStore) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(CarsModule.INSTANCE.provideCarStore(dataStore));
  }
}
