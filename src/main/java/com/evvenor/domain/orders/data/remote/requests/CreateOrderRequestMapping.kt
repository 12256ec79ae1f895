/*
 * Flattens a domain NewOrder into a CreateOrderRequest, taking address, car, coordinates, order
 * details and user fields, with the country always set to Canada.
 */
package com.evvenor.domain.orders.data.remote.requests

import com.evvenor.domain.orders.data.remote.enumerations.toRemote
import com.evvenor.domain.orders.models.NewOrder

/**
 * The arguments are positional, so their order must match the constructor. A null city becomes an
 * empty string, and details.time supplies both the date and the time.
 */
internal fun NewOrder.toRemote() = CreateOrderRequest(
    address.city.orEmpty(),
    COUNTRY_CANADA,
    address.line1,
    car.brand,
    car.carClass.toRemote(),
    car.model,
    car.plateNumber,
    coordinates.latitude,
    coordinates.longitude,
    details.comment,
    details.time.toLocalDate(),
    details.discountPercentage,
    details.paymentType.toRemote(),
    details.priceCents,
    details.promoCode,
    details.time.toLocalTime(),
    details.serviceType.toRemote(),
    user.name,
    user.phone,
)

internal const val COUNTRY_CANADA = "Canada"
