/*
 * Builds MainViewModel objects for Dagger from five providers: logger, car, location, order and
 * user. The constructor or create() stores the providers. Each get() call then pulls one value
 * from every provider and hands all five to newInstance, which calls the MainViewModel constructor
 * in that order.
 */
package com.evvenor.ui.main;

import com.evvenor.domain.address.repositories.LocationRepository;
import com.evvenor.domain.cars.repositories.CarRepository;
import com.evvenor.domain.logging.Logger;
import com.evvenor.domain.orders.repositories.OrderRepository;
import com.evvenor.domain.user.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The providers are stored as given and not checked here, so a null provider only fails when
   * get() first calls it.
   */
  public MainViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The arguments follow the constructor's order: logger, car, location, order, user. Because
    // all five types differ, passing them in the wrong order would fail to compile rather than
    // misassign a value. Each get() queries every provider again, so whether instances are shared
    // depends on the providers.
    return newInstance(loggerProvider.get(), carRepositoryProvider.get(), locationRepositoryProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor. It takes the providers in the same order and returns a
   * new factory each time it is called.
   */
  public static MainViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MainViewModel_Factory(loggerProvider, carRepositoryProvider, locationRepositoryProvider, orderRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets a caller build the view model directly from values it already holds, bypassing the
   * providers. The parameter order must stay aligned with the MainViewModel constructor.
   */
  public static MainViewModel newInstance(Logger logger, CarRepository carRepository,
      LocationRepository locationRepository, OrderRepository orderRepository,
      UserRepository userRepository) {
    return new MainViewModel(logger, carRepository, locationRepository, orderRepository, userRepository);
  }
}
