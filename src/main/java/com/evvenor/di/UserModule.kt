/*
 * Supplies user data: a singleton store over the shared preferences DataStore, wrapped by a
 * repository that is created anew for each injection.
 */
package com.evvenor.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.evvenor.domain.user.data.UserDataStore
import com.evvenor.domain.user.repositories.UserRepository
import com.evvenor.domain.user.repositories.impl.UserRepositoryImpl
import com.evvenor.domain.user.stores.UserStore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/** The module responsible for all user dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object UserModule {

    @Provides
    fun provideUserRepository(store: UserStore): UserRepository = UserRepositoryImpl(store)

    /**
     * Scoped as a singleton so every user repository shares one store object.
     */
    @Provides
    @Singleton
    fun provideUserStore(dataStore: DataStore<Preferences>): UserStore = UserDataStore(dataStore)
}
