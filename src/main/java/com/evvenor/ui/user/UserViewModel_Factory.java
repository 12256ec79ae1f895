/*
 * Supplies UserViewModel objects for dependency injection from a logger and a user repository. The
 * create method and the constructor only capture the two providers. get pulls one value from each,
 * logger first, and hands both to newInstance, which can also be called directly with ready
 * values.
 */
package com.evvenor.ui.user;

import com.evvenor.domain.logging.Logger;
import com.evvenor.domain.user.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh UserViewModel on every get call; the providers are held, not resolved, until
 * then.
 */
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<UserRepository> repositoryProvider;

  public UserViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<UserRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // The argument order must match UserViewModel's constructor: logger first, repository second.
    return newInstance(loggerProvider.get(), repositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<UserRepository> repositoryProvider) {
    return new UserViewModel_Factory(loggerProvider, repositoryProvider);
  }

  public static UserViewModel newInstance(Logger logger, UserRepository repository) {
    return new UserViewModel(logger, repository);
  }
}
