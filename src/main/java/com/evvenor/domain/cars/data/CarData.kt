/*
 * Serializable flat record of a car, with its class kept as text.
 */
package com.evvenor.domain.cars.data

import kotlinx.serialization.Serializable

@Serializable
internal data class CarData(
    val id: String,
    val brand: String,
    val model: String,
    val carClass: String,
    val plateNumber: String,
)
