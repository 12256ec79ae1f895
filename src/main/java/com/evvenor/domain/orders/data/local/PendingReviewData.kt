/*
 * Serializable form of a pending review, pairing an order id with an Instant encoded by
 * InstantSerializer.
 */
package com.evvenor.domain.orders.data.local

import com.evvenor.domain.serializers.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
internal data class PendingReviewData(
    val orderId: Long,
    @Serializable(InstantSerializer::class)
    val timestamp: Instant,
)
