/*
 * Wires order handling: the repository pairs a remote store with a pending-review store. The
 * remote store sends requests through the API client. The pending-review store keeps its data in
 * the shared preferences DataStore. None of these bindings is scoped.
 */
package com.evvenor.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.evvenor.domain.orders.data.local.PendingReviewDataStore
import com.evvenor.domain.orders.data.remote.RemoteOrderStore
import com.evvenor.domain.orders.repositories.OrderRepository
import com.evvenor.domain.orders.repositories.impl.OrderRepositoryImpl
import com.evvenor.domain.orders.stores.OrderStore
import com.evvenor.domain.orders.stores.PendingReviewStore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient

import javax.inject.Named

/** The module responsible for all order related dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object OrdersModule {

    @Provides
    fun provideOrderRepository(orderStore: OrderStore, pendingReviewStore: PendingReviewStore): OrderRepository =
        OrderRepositoryImpl(orderStore, pendingReviewStore)

    /**
     * API_CLIENT selects the client that resolves relative action paths against the server host.
     */
    @Provides
    fun provideOrderStore(@Named(API_CLIENT) httpClient: HttpClient): OrderStore =
        RemoteOrderStore(httpClient)

    /**
     * Each store is new, but all of them write to the one singleton DataStore, so every instance
     * sees the same pending reviews.
     */
    @Provides
    fun providePendingReviewStore(dataStore: DataStore<Preferences>): PendingReviewStore =
        PendingReviewDataStore(dataStore)
}
