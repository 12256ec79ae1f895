/*
 * Builds an OrderStore over an HttpClient taken from its provider, delegating to
 * OrdersModule.INSTANCE.provideOrderStore through the static provideOrderStore.
 */
package com.evvenor.di;

import com.evvenor.domain.orders.stores.OrderStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class OrdersModule_ProvideOrderStoreFactory implements Factory<OrderStore> {
  private final Provider<HttpClient> httpClientProvider;

  public OrdersModule_ProvideOrderStoreFactory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public OrderStore get() {
    // The HttpClient is fetched on each call; which of the clients it is depends on how
    // httpClientProvider was wired, not on this class.
    return provideOrderStore(httpClientProvider.get());
  }

  public static OrdersModule_ProvideOrderStoreFactory create(
      Provider<HttpClient> httpClientProvider) {
    return new OrdersModule_ProvideOrderStoreFactory(httpClientProvider);
  }

  public static OrderStore provideOrderStore(HttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideOrderStore(httpClient));
  }
}
