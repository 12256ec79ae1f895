/*
 * Builds the domain PaymentDetails from the remote model by copying all four fields unchanged.
 */
package com.evvenor.domain.orders.data.remote.models

import com.evvenor.domain.orders.models.PaymentDetails

internal fun RemotePaymentDetails.toDomain() = PaymentDetails(
    customer = customer,
    ephemeralKey = ephemeralKey,
    paymentIntent = paymentIntent,
    publishableKey = publishableKey,
)
