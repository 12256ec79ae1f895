/*
 * Declares suspend storage operations for cars and for a nullable active-car id, with both
 * one-shot reads and Flow-based reads.
 */
package com.evvenor.domain.cars.stores

import com.evvenor.domain.cars.models.Car
import kotlinx.coroutines.flow.Flow

interface CarStore {
    suspend fun insert(car: Car): Car
    suspend fun getAll(): List<Car>
    suspend fun getAllFlow(): Flow<List<Car>>
    suspend fun getById(id: String): Car?
    suspend fun delete(car: Car)
    suspend fun getActiveCarId(): String?
    suspend fun getActiveCarIdFlow(): Flow<String?>
    suspend fun setActiveCar(carId: String?)
}
