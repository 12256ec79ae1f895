/*
 * A comment and integer rating sent for an order through review().
 */
package com.evvenor.domain.orders.models

data class Review(
    val comment: String,
    val rating: Int,
)
