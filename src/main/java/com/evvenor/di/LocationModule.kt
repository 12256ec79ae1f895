/*
 * Supplies location lookups: the repository combines an address store, which talks to the
 * geocoding service through the geocoding HTTP client, and a location store built on the
 * application context. None of these bindings is scoped, so every injection creates fresh
 * instances.
 */
package com.evvenor.di

import android.content.Context

import com.evvenor.R
import com.evvenor.domain.address.data.googlegeocoding.GoogleGeocodingAddressStore
import com.evvenor.domain.address.data.location.FusedLocationStore
import com.evvenor.domain.address.repositories.LocationRepository
import com.evvenor.domain.address.repositories.impl.LocationRepositoryImpl
import com.evvenor.domain.address.stores.AddressStore
import com.evvenor.domain.address.stores.LocationStore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient

import javax.inject.Named

/** The module responsible for all dependencies required for the location services. */
@Module
@InstallIn(SingletonComponent::class)
object LocationModule {
    @Provides
    fun provideLocationRepository(addressStore: AddressStore, locationStore: LocationStore): LocationRepository =
        LocationRepositoryImpl(addressStore, locationStore)

    /**
     * The GEOCODING_CLIENT qualifier picks the client meant for absolute geocoding URLs, not the
     * server API client. The key comes from string resources each time a store is built.
     */
    @Provides
    fun provideAddressStore(
        @ApplicationContext context: Context,
        @Named(GEOCODING_CLIENT) httpClient: HttpClient
    ): AddressStore =
        GoogleGeocodingAddressStore(httpClient, context.getString(R.string.google_maps_key))

    /**
     * Uses the application context, not an activity's, so the store keeps no reference to a
     * screen.
     */
    @Provides
    fun provideLocationStore(@ApplicationContext context: Context): LocationStore = FusedLocationStore(context)
}
