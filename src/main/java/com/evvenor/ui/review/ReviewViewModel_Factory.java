/*
 * Builds ReviewViewModel objects for Dagger. The constructor stores a Logger provider and an
 * OrderRepository provider, and each get() call pulls one value from each provider and passes them
 * to newInstance, which calls the view model constructor.
 */
package com.evvenor.ui.review;

import com.evvenor.domain.logging.Logger;
import com.evvenor.domain.orders.repositories.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ReviewViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Both providers are queried on every call, so whether instances are shared or new is decided
    // by the providers, not by this factory.
    return newInstance(loggerProvider.get(), orderRepositoryProvider.get());
  }

  public static ReviewViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ReviewViewModel_Factory(loggerProvider, orderRepositoryProvider);
  }

  /**
   * Static entry point that builds the view model from values the caller already holds, with no
   * providers involved.
   */
  public static ReviewViewModel newInstance(Logger logger, OrderRepository orderRepository) {
    return new ReviewViewModel(logger, orderRepository);
  }
}
