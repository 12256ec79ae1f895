/*
 * Holds the four string values that getPaymentDetails returns for an order.
 */
package com.evvenor.domain.orders.models

data class PaymentDetails(
    val customer: String,
    val ephemeralKey: String,
    val paymentIntent: String,
    val publishableKey: String,
)
