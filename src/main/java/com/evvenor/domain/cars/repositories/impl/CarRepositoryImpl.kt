/*
 * Delegates storage to a CarStore and adds two derived results: the car list left after a delete,
 * and the active car resolved from its stored id.
 */
package com.evvenor.domain.cars.repositories.impl

import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.repositories.CarRepository
import com.evvenor.domain.cars.stores.CarStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CarRepositoryImpl(private val store: CarStore) : CarRepository {

    override suspend fun getAll(): List<Car> = store.getAll()

    override suspend fun getAllFlow(): Flow<List<Car>> = store.getAllFlow()

    override suspend fun add(car: Car): Car = store.insert(car)

    override suspend fun delete(car: Car): List<Car> {
        store.delete(car)
        // Reads the list again after the delete, so the caller gets the remaining cars.
        return getAll()
    }

    override suspend fun setActiveCar(carId: String?) = store.setActiveCar(carId)

    override suspend fun getActiveCar(): Car? {
        // Returns null without a lookup when no active id is stored.
        val activeId = store.getActiveCarId() ?: return null
        return store.getById(activeId)
    }

    /**
     * Recomputes whenever the car list or the active id emits; it yields null if no car has that
     * id, for example after the active car is deleted.
     */
    override suspend fun getActiveCarFlow(): Flow<Car?> =
        combine(
            store.getAllFlow(),
            store.getActiveCarIdFlow(),
        ) { cars, activeId ->
            cars.find { it.id == activeId }
        }
}
