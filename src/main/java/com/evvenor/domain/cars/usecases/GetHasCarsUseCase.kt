/*
 * A callable suspend function yielding a Result<Boolean> about whether cars exist.
 */
package com.evvenor.domain.cars.usecases

interface GetHasCarsUseCase : suspend () -> Result<Boolean>
