/*
 * Request body for reviewing an order; the id is serialized under the name order_id.
 */
package com.evvenor.domain.orders.data.remote.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewOrderRequest(
    @SerialName("order_id")
    val id: Long,
    val comment: String,
    val rating: Int,
)
