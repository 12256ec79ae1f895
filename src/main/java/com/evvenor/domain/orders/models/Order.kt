/*
 * A stored order: the same parts as NewOrder plus a Long id and an optional review.
 */
package com.evvenor.domain.orders.models

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.user.models.User

data class Order(
    val id: Long,
    val address: Address,
    val car: Car,
    val coordinates: Coordinates,
    val details: OrderDetails,
    val review: Review? = null,
    val user: User
)
