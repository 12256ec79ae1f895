/*
 * Wires the car feature for Hilt: a DataStore-backed CarStore sits under the repository, and both
 * use cases are built over that repository. Only the store is scoped, so each injection gets a new
 * repository or use case, and all of them share the one store.
 */
package com.evvenor.di

import com.evvenor.domain.cars.data.CarDataStore
import com.evvenor.domain.cars.repositories.CarRepository
import com.evvenor.domain.cars.repositories.impl.CarRepositoryImpl
import com.evvenor.domain.cars.stores.CarStore
import com.evvenor.domain.cars.usecases.AddCarUseCase
import com.evvenor.domain.cars.usecases.GetHasCarsUseCase
import com.evvenor.domain.cars.usecases.impl.AddCarUseCaseImpl
import com.evvenor.domain.cars.usecases.impl.GetHasCarsUseCaseImpl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/** The module responsible for car related dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object CarsModule {

    /**
     * Unscoped, so every request builds a new wrapper around the shared store.
     */
    @Provides
    fun provideCarRepository(store: CarStore): CarRepository = CarRepositoryImpl(store)

    /**
     * Singleton so all car reads and writes go through one store instance.
     */
    @Provides
    @Singleton
    fun provideCarStore(dataStore: DataStore<Preferences>): CarStore = CarDataStore(dataStore)

    /**
     * Adding and checking for cars use the same repository type, so they see the same stored cars.
     */
    @Provides
    fun provideAddCarUseCase(repository: CarRepository): AddCarUseCase = AddCarUseCaseImpl(repository)

    @Provides
    fun provideGetHasCarsUseCase(repository: CarRepository): GetHasCarsUseCase = GetHasCarsUseCaseImpl(repository)
}
