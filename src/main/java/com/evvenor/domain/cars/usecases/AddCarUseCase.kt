/*
 * Adds a car and reports the outcome as a Result.
 */
package com.evvenor.domain.cars.usecases

import com.evvenor.domain.cars.models.Car

interface AddCarUseCase {
    suspend operator fun invoke(car: Car): Result<Unit>
}
