/*
 * Gathers an order's data before it is stored, so unlike Order it carries no id and no review.
 */
package com.evvenor.domain.orders.models

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.user.models.User

data class NewOrder(
    val address: Address,
    val car: Car,
    val coordinates: Coordinates,
    val details: OrderDetails,
    val user: User
)
