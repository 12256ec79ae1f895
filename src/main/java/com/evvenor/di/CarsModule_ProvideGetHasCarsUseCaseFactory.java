/*
 * Produces a GetHasCarsUseCase from a CarRepository: get() pulls the repository from its provider
 * and forwards it to the static provideGetHasCarsUseCase, which calls CarsModule.INSTANCE and
 * refuses a null result.
 */
package com.evvenor.di;

import com.evvenor.domain.cars.repositories.CarRepository;
import com.evvenor.domain.cars.usecases.GetHasCarsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarsModule_ProvideGetHasCarsUseCaseFactory implements Factory<GetHasCarsUseCase> {
  private final Provider<CarRepository> repositoryProvider;

  public CarsModule_ProvideGetHasCarsUseCaseFactory(Provider<CarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHasCarsUseCase get() {
    return provideGetHasCarsUseCase(repositoryProvider.get());
  }

  /**
   * create only wraps the provider; nothing is requested from it until get() runs, so the
   * repository is resolved lazily.
   */
  public static CarsModule_ProvideGetHasCarsUseCaseFactory create(
      Provider<CarRepository> repositoryProvider) {
    return new CarsModule_ProvideGetHasCarsUseCaseFactory(repositoryProvider);
  }

  public static GetHasCarsUseCase provideGetHasCarsUseCase(CarRepository repository) {
    return Preconditions.checkNotNullFromProvides(CarsModule.INSTANCE.provideGetHasCarsUseCase(repository));
  }
}
