/*
 * Injects a HiltWorkerFactory into an EvveNorApplication instance by writing its workerFactory
 * field.
 */
package com.evvenor;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvveNorApplication_MembersInjector implements MembersInjector<EvveNorApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public EvveNorApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<EvveNorApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new EvveNorApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(EvveNorApplication instance) {
    // The factory is fetched from the provider on each injectMembers call, not when this injector
    // is constructed.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // Being static, this method lets a component set the field without an injector instance; the
  // field must be visible to this class.
  public static void injectWorkerFactory(EvveNorApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
