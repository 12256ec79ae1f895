/*
 * Returns true when the repository returns at least one car and false for an empty list; a thrown
 * exception yields a failed Result.
 */
package com.evvenor.domain.cars.usecases.impl

import com.evvenor.domain.cars.repositories.CarRepository
import com.evvenor.domain.cars.usecases.GetHasCarsUseCase

class GetHasCarsUseCaseImpl(
    private val repository: CarRepository
) : GetHasCarsUseCase {
    override suspend operator fun invoke() = kotlin.runCatching {
        repository.getAll().any()
    }
}
