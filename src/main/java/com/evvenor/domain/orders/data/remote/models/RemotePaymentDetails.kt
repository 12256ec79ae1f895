/*
 * Deserializable payment setup values from the remote service, kept as four plain strings.
 */
package com.evvenor.domain.orders.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
internal data class RemotePaymentDetails(
    val customer: String,
    val ephemeralKey: String,
    val paymentIntent: String,
    val publishableKey: String,
)
