/*
 * Service types as serialized; each constant travels as a descriptive phrase, e.g. ELITE as
 * "Comprehensive washing".
 */
package com.evvenor.domain.orders.data.remote.enumerations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class RemoteServiceType {
    @SerialName("Comprehensive washing")
    ELITE,

    @SerialName("Washing the body")
    LUXURY,

    @SerialName("Washing the body and the rugs")
    ULTIMATE
}
