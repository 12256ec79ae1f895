/*
 * Builds a LocationStore from an Android Context obtained from its provider, delegating to
 * LocationModule.INSTANCE.provideLocationStore.
 */
package com.evvenor.di;

import android.content.Context;

import com.evvenor.domain.address.stores.LocationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationStoreFactory implements Factory<LocationStore> {
  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationStore get() {
    // The context is read from the provider on every call and nothing is kept between calls, so
    // each get() reaches the module method again.
    return provideLocationStore(contextProvider.get());
  }

  public static LocationModule_ProvideLocationStoreFactory create(
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationStoreFactory(contextProvider);
  }

  public static LocationStore provideLocationStore(Context context) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideLocationStore(context));
  }
}
