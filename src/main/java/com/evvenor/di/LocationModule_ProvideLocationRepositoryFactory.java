/*
 * Combines an AddressStore and a LocationStore into a LocationRepository: get() fetches one of
 * each from its provider and hands both to the static provideLocationRepository, which calls
 * LocationModule.INSTANCE.provideLocationRepository and rejects null.
 */
package com.evvenor.di;

import com.evvenor.domain.address.repositories.LocationRepository;
import com.evvenor.domain.address.stores.AddressStore;
import com.evvenor.domain.address.stores.LocationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<AddressStore> addressStoreProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public LocationModule_ProvideLocationRepositoryFactory(Provider<AddressStore> addressStoreProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.addressStoreProvider = addressStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public LocationRepository get() {
    // Argument order matters: the address store goes first and the location store second, matching
    // both the constructor and the module method; swapping the providers in create() would not
    // compile since their types differ.
    return provideLocationRepository(addressStoreProvider.get(), locationStoreProvider.get());
  }

  public static LocationModule_ProvideLocationRepositoryFactory create(
      Provider<AddressStore> addressStoreProvider, Provider<LocationStore> locationStoreProvider) {
    return new LocationModule_ProvideLocationRepositoryFactory(addressStoreProvider, locationStoreProvider);
  }

  public static LocationRepository provideLocationRepository(AddressStore addressStore,
      LocationStore locationStore) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationRepository(addressStore, locationStore));
  }
}
