/*
 * Pairs an order id with an Instant, kept as the one pending review.
 */
package com.evvenor.domain.orders.models

import java.time.Instant

data class PendingReview(
    val orderId: Long,
    val timestamp: Instant,
)
