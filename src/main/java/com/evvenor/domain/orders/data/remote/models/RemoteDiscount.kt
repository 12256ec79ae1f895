package com.evvenor.domain.orders.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The percent a promo code takes off; zero for an unknown code.
 */
@Serializable
internal data class RemoteDiscount(
    val value: Int,
)
