package com.evvenor.domain.cars.data

import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass

private const val KEY_CARS = "cars"
private const val KEY_ACTIVE_CARS = "active_car"

internal fun CarData(car: Car) = CarData(
    id = car.id,
    brand = car.brand,
    model = car.model,
    carClass = car.carClass.toString(),
    plateNumber = car.plateNumber,
)

/**
 * CarClass.valueOf throws IllegalArgumentException if carClass is not an exact constant name, so
 * stored values must match toString of the enum.
 */
internal fun Car(car: CarData) = Car(
    id = car.id,
    brand = car.brand,
    model = car.model,
    carClass = CarClass.valueOf(car.carClass),
    plateNumber = car.plateNumber
)
