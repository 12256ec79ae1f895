/*
 * Builds an AddCarUseCase on demand: get() pulls a CarRepository from the stored provider and
 * passes it to the static provideAddCarUseCase, which delegates to CarsModule.INSTANCE.
 */
package com.evvenor.di;

import com.evvenor.domain.cars.repositories.CarRepository;
import com.evvenor.domain.cars.usecases.AddCarUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsModule_ProvideAddCarUseCaseFactory implements Factory<AddCarUseCase> {
  private final Provider<CarRepository> repositoryProvider;

  public CarsModule_ProvideAddCarUseCaseFactory(Provider<CarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCarUseCase get() {
    // No result is cached here; each call asks the provider again and calls the module method
    // again.
    return provideAddCarUseCase(repositoryProvider.get());
  }

  public static CarsModule_ProvideAddCarUseCaseFactory create(
      Provider<CarRepository> repositoryProvider) {
    return new CarsModule_ProvideAddCarUseCaseFactory(repositoryProvider);
  }

  public static AddCarUseCase provideAddCarUseCase(CarRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches callers.
    return Preconditions.checkNotNullFromProvides(CarsModule.INSTANCE.provideAddCarUseCase(repository));
  }
}
