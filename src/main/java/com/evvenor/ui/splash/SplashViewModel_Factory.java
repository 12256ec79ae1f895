/*
 * Dagger factory for SplashViewModel. create wraps six providers in a new factory, and get
 * resolves each provider once per call and passes the results to newInstance, which calls the view
 * model constructor. Because get asks every provider again on each call, whether a dependency is
 * shared or new is decided by what its provider returns, not by this class.
 */
package com.evvenor.ui.splash;

import com.evvenor.domain.cars.usecases.GetHasCarsUseCase;
import com.evvenor.domain.logging.Logger;
import com.evvenor.domain.orders.repositories.OrderRepository;
import com.evvenor.domain.terms.repositories.TermsRepository;
import com.evvenor.domain.tutorial.repositories.TutorialRepository;
import com.evvenor.domain.user.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh SplashViewModel on every get call from six providers, which are held, not
 * resolved, until then.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The provider fields are final and set only in the constructor, so one factory always builds
   * from the same six sources.
   */
  private final Provider<GetHasCarsUseCase> getHasCarsUseCaseProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TermsRepository> termsRepositoryProvider;

  private final Provider<TutorialRepository> tutorialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores the providers in parameter order; a null provider is kept here and only fails, with a
   * NullPointerException, once get calls it.
   */
  public SplashViewModel_Factory(Provider<GetHasCarsUseCase> getHasCarsUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TermsRepository> termsRepositoryProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logger> loggerProvider) {
    this.getHasCarsUseCaseProvider = getHasCarsUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.termsRepositoryProvider = termsRepositoryProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so a failure in an earlier provider stops the
   * later ones from being resolved.
   */
  @Override
  public SplashViewModel get() {
    // Argument order follows the view model constructor: use case, order, terms, tutorial, user,
    // then logger.
    return newInstance(getHasCarsUseCaseProvider.get(), orderRepositoryProvider.get(), termsRepositoryProvider.get(), tutorialRepositoryProvider.get(), userRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point for the component; it matches the constructor and returns a new factory on
   * each call.
   */
  public static SplashViewModel_Factory create(
      Provider<GetHasCarsUseCase> getHasCarsUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TermsRepository> termsRepositoryProvider,
      Provider<TutorialRepository> tutorialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Logger> loggerProvider) {
    return new SplashViewModel_Factory(getHasCarsUseCaseProvider, orderRepositoryProvider, termsRepositoryProvider, tutorialRepositoryProvider, userRepositoryProvider, loggerProvider);
  }

  /**
   * Static path that skips providers, letting callers pass the six dependencies directly in the
   * same fixed order.
   */
  public static SplashViewModel newInstance(GetHasCarsUseCase getHasCarsUseCase,
      OrderRepository orderRepository, TermsRepository termsRepository,
      TutorialRepository tutorialRepository, UserRepository userRepository, Logger logger) {
    // Nothing is cached, so each call yields a distinct instance.
    return new SplashViewModel(getHasCarsUseCase, orderRepository, termsRepository, tutorialRepository, userRepository, logger);
  }
}
