/*
 * Builds AddCarViewModel objects for Dagger. The constructor stores a Logger provider and an
 * AddCarUseCase provider, and each get() call pulls one value from each provider and passes them
 * to newInstance, which calls the view model constructor.
 */
package com.evvenor.ui.addcar;

import com.evvenor.domain.cars.usecases.AddCarUseCase;
import com.evvenor.domain.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCarViewModel_Factory implements Factory<AddCarViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<AddCarUseCase> addCarUseCaseProvider;

  public AddCarViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<AddCarUseCase> addCarUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.addCarUseCaseProvider = addCarUseCaseProvider;
  }

  @Override
  public AddCarViewModel get() {
    // Both providers are queried on every call, so whether instances are shared or new is decided
    // by the providers, not by this factory.
    return newInstance(loggerProvider.get(), addCarUseCaseProvider.get());
  }

  public static AddCarViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<AddCarUseCase> addCarUseCaseProvider) {
    return new AddCarViewModel_Factory(loggerProvider, addCarUseCaseProvider);
  }

  /**
   * Static entry point that builds the view model from values the caller already holds, with no
   * providers involved.
   */
  public static AddCarViewModel newInstance(Logger logger, AddCarUseCase addCarUseCase) {
    return new AddCarViewModel(logger, addCarUseCase);
  }
}
