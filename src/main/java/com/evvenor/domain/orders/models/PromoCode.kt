/*
 * Promo code text with its discount as a whole-number percent.
 */
package com.evvenor.domain.orders.models

data class PromoCode(
    val code: String,
    val discountPercent: Int,
)
