/*
 * Envelope pairing a payload, read from the JSON key response, with a success flag.
 */
package com.evvenor.domain.orders.data.remote.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Response<T>(
    @SerialName("response") val data: T,
    val success: Boolean
)
