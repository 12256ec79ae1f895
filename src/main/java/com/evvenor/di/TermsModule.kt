/*
 * Supplies access to the terms and conditions: the repository wraps a store kept in the shared
 * preferences DataStore. Both are created anew for each injection.
 */
package com.evvenor.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.evvenor.domain.terms.data.TermsDataStore
import com.evvenor.domain.terms.repositories.TermsRepository
import com.evvenor.domain.terms.repositories.impl.TermsRepositoryImpl
import com.evvenor.domain.terms.stores.TermsStore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The module responsible for all dependencies required for the terms and conditions. */
@Module
@InstallIn(SingletonComponent::class)
object TermsModule {

    @Provides
    fun provideTermsRepository(store: TermsStore): TermsRepository = TermsRepositoryImpl(store)

    /**
     * State stays consistent across these short-lived stores because all of them use the singleton
     * DataStore.
     */
    @Provides
    fun provideTermsStore(dataStore: DataStore<Preferences>): TermsStore = TermsDataStore(dataStore)
}
