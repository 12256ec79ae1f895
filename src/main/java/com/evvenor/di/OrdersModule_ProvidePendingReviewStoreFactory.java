/*
 * Builds the PendingReviewStore over a preferences DataStore: get() reads the
 * DataStore<Preferences> from its provider and hands it to
 * OrdersModule.INSTANCE.providePendingReviewStore, with a null result turned into an exception.
 */
package com.evvenor.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.evvenor.domain.orders.stores.PendingReviewStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvidePendingReviewStoreFactory implements Factory<PendingReviewStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public OrdersModule_ProvidePendingReviewStoreFactory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PendingReviewStore get() {
    // The DataStore<Preferences> type is the same one taken by the car, terms, tutorial and user
    // store factories; whether they share one instance is up to the providers passed to create().
    return providePendingReviewStore(dataStoreProvider.get());
  }

  public static OrdersModule_ProvidePendingReviewStoreFactory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new OrdersModule_ProvidePendingReviewStoreFactory(dataStoreProvider);
  }

  public static PendingReviewStore providePendingReviewStore(DataStore<Preferences> dataStore) {
    return Preconditions.checkNotNullFromProvides(OrdersModule.INSTANCE.providePendingReviewStore(dataStore));
  }
}
