/*
 * Supplies tutorial state: the repository wraps a store backed by the shared preferences
 * DataStore. Neither is scoped, so each injection builds new objects.
 */
package com.evvenor.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.evvenor.domain.tutorial.data.TutorialDataStore
import com.evvenor.domain.tutorial.repositories.TutorialRepository
import com.evvenor.domain.tutorial.repositories.impl.TutorialRepositoryImpl
import com.evvenor.domain.tutorial.stores.TutorialStore

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The module responsible for all dependencies required for the tutorials. */
@Module
@InstallIn(SingletonComponent::class)
object TutorialsModule {

    @Provides
    fun provideTutorialRepository(store: TutorialStore): TutorialRepository = TutorialRepositoryImpl(store)

    /**
     * Separate store instances still agree, because they all read and write the single app-wide
     * DataStore.
     */
    @Provides
    fun provideTutorialStore(dataStore: DataStore<Preferences>): TutorialStore = TutorialDataStore(dataStore)
}
