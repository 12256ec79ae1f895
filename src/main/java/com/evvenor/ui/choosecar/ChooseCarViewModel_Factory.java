/*
 * Builds ChooseCarViewModel objects for Dagger. The constructor stores a Logger provider and a
 * CarRepository provider, and each get() call pulls one value from each provider and passes them
 * to newInstance, which calls the view model constructor.
 */
package com.evvenor.ui.choosecar;

import com.evvenor.domain.cars.repositories.CarRepository;
import com.evvenor.domain.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCarViewModel_Factory implements Factory<ChooseCarViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  public ChooseCarViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public ChooseCarViewModel get() {
    // Both providers are queried on every call, so whether instances are shared or new is decided
    // by the providers, not by this factory.
    return newInstance(loggerProvider.get(), carRepositoryProvider.get());
  }

  public static ChooseCarViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<CarRepository> carRepositoryProvider) {
    return new ChooseCarViewModel_Factory(loggerProvider, carRepositoryProvider);
  }

  /**
   * Static entry point that builds the view model from values the caller already holds, with no
   * providers involved.
   */
  public static ChooseCarViewModel newInstance(Logger logger, CarRepository carRepository) {
    return new ChooseCarViewModel(logger, carRepository);
  }
}
