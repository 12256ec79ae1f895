/*
 * Saves a car and, if no car is active yet, makes it active; any thrown exception becomes a failed
 * Result.
 */
package com.evvenor.domain.cars.usecases.impl

import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.repositories.CarRepository
import com.evvenor.domain.cars.usecases.AddCarUseCase

class AddCarUseCaseImpl(
    private val repository: CarRepository
) : AddCarUseCase {
    override suspend operator fun invoke(car: Car) = kotlin.runCatching {
        val savedCar = repository.add(car)
        if (repository.getActiveCar() == null) {
            // Uses the id of the car returned by add.
            repository.setActiveCar(savedCar.id)
        }
    }
}
