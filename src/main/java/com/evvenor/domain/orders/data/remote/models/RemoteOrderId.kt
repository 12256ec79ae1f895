package com.evvenor.domain.orders.data.remote.models

import kotlinx.serialization.Serializable

/**
 * The id the server assigns to a created order.
 */
@Serializable
internal data class RemoteOrderId(
    val id: Long,
)
