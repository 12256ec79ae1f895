package com.evvenor.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/** The app's one preferences file; the delegate keeps a single DataStore for it per process. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The module responsible for all dependencies required for the data store. */
@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    /**
     * One instance for the whole app, since every feature store reads and writes this same
     * preferences file.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> = context.dataStore
}
