package com.evvenor.ui.tutorial;

import com.evvenor.domain.tutorial.repositories.TutorialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh TutorialViewModel on every get call; the provider is held, not resolved, until
 * then.
 */
public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  /**
   * A provider, so what get returns depends on its binding, not on this class.
   */
  private final Provider<TutorialRepository> repositoryProvider;

  public TutorialViewModel_Factory(Provider<TutorialRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TutorialViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on every call; it holds a provider, so no shared instance is kept.
   */
  public static TutorialViewModel_Factory create(Provider<TutorialRepository> repositoryProvider) {
    return new TutorialViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that skips providers, letting callers pass the repository directly.
   */
  public static TutorialViewModel newInstance(TutorialRepository repository) {
    // Must track the TutorialViewModel constructor, since get passes through here.
    return new TutorialViewModel(repository);
  }
}
