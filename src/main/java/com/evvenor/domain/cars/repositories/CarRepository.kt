/*
 * Declares suspending access to the stored cars and to the active car, each offered both as a
 * one-off read and as a Flow.
 */
package com.evvenor.domain.cars.repositories

import com.evvenor.domain.cars.models.Car
import kotlinx.coroutines.flow.Flow

interface CarRepository {

    suspend fun getAll(): List<Car>

    suspend fun getAllFlow(): Flow<List<Car>>

    suspend fun add(car: Car): Car

    suspend fun delete(car: Car): List<Car>

    suspend fun setActiveCar(carId: String?)

    suspend fun getActiveCar(): Car?

    suspend fun getActiveCarFlow(): Flow<Car?>
}
