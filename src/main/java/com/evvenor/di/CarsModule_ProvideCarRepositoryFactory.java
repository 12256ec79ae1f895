/*
 * Turns a CarStore from its provider into a CarRepository by way of
 * CarsModule.INSTANCE.provideCarRepository, routing get() through the static method so both entry
 * points share one null check.
 */
package com.evvenor.di;

import com.evvenor.domain.cars.repositories.CarRepository;
import com.evvenor.domain.cars.stores.CarStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsModule_ProvideCarRepositoryFactory implements Factory<CarRepository> {
  private final Provider<CarStore> storeProvider;

  public CarsModule_ProvideCarRepositoryFactory(Provider<CarStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public CarRepository get() {
    // The store provider is read on every call; whether it hands back a shared store is decided by
    // that provider, not here.
    return provideCarRepository(storeProvider.get());
  }

  public static CarsModule_ProvideCarRepositoryFactory create(Provider<CarStore> storeProvider) {
    return new CarsModule_ProvideCarRepositoryFactory(storeProvider);
  }

  public static CarRepository provideCarRepository(CarStore store) {
    return Preconditions.checkNotNullFromProvides(CarsModule.INSTANCE.provideCarRepository(store));
  }
}
