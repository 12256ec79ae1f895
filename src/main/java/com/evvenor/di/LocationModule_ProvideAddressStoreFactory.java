/*
 * Builds an AddressStore from an Android Context and an HttpClient, each pulled from its own
 * provider when get() runs and passed in that order to
 * LocationModule.INSTANCE.provideAddressStore.
 */
package com.evvenor.di;

import android.content.Context;

import com.evvenor.domain.address.stores.AddressStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class LocationModule_ProvideAddressStoreFactory implements Factory<AddressStore> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> httpClientProvider;

  public LocationModule_ProvideAddressStoreFactory(Provider<Context> contextProvider,
      Provider<HttpClient> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AddressStore get() {
    // Both providers are queried on every call, context first; which HttpClient arrives depends on
    // how httpClientProvider was wired, since this factory does not pick between the API and
    // geocoding clients.
    return provideAddressStore(contextProvider.get(), httpClientProvider.get());
  }

  public static LocationModule_ProvideAddressStoreFactory create(
      Provider<Context> contextProvider, Provider<HttpClient> httpClientProvider) {
    return new LocationModule_ProvideAddressStoreFactory(contextProvider, httpClientProvider);
  }

  public static AddressStore provideAddressStore(Context context, HttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(LocationModule.INSTANCE.provideAddressStore(context, httpClient));
  }
}
