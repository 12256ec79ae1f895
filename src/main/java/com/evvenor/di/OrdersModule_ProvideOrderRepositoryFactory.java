/*
 * Builds an OrderRepository from two stores, an OrderStore and a PendingReviewStore. get() pulls
 * each from its provider, order store first, and passes both to the static provideOrderRepository,
 * which calls OrdersModule.INSTANCE and rejects a null result.
 */
package com.evvenor.di;

import com.evvenor.domain.orders.repositories.OrderRepository;
import com.evvenor.domain.orders.stores.OrderStore;
import com.evvenor.domain.orders.stores.PendingReviewStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<OrderStore> orderStoreProvider;

  private final Provider<PendingReviewStore> pendingReviewStoreProvider;

  public OrdersModule_ProvideOrderRepositoryFactory(Provider<OrderStore> orderStoreProvider,
      Provider<PendingReviewStore> pendingReviewStoreProvider) {
    this.orderStoreProvider = orderStoreProvider;
    this.pendingReviewStoreProvider = pendingReviewStoreProvider;
  }

  @Override
  public OrderRepository get() {
    // The two stores come from different sources upstream, one built over an HttpClient and the
    // other over a DataStore, but this factory only forwards them and holds no state beyond the
    // two providers.
    return provideOrderRepository(orderStoreProvider.get(), pendingReviewStoreProvider.get());
  }

  public static OrdersModule_ProvideOrderRepositoryFactory create(
      Provider<OrderStore> orderStoreProvider,
      Provider<PendingReviewStore> pendingReviewStoreProvider) {
    return new OrdersModule_ProvideOrderRepositoryFactory(orderStoreProvider, pendingReviewStoreProvider);
  }

  public static OrderRepository provideOrderRepository(OrderStore orderStore,
      PendingReviewStore pendingReviewStore) {
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.provideOrderRepository(orderStore, pendingReviewStore));
  }
}
