/*
 * Holds a car's identifier, brand, model, size class and plate number as immutable values.
 */
package com.evvenor.domain.cars.models

data class Car(
    val id: String = "",
    val brand: String,
    val model: String,
    val carClass: CarClass,
    val plateNumber: String,
)
