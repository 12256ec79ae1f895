/*
 * Payment types as sent over the wire, serialized as capitalized "Card" or "Cash".
 */
package com.evvenor.domain.orders.data.remote.enumerations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class RemotePaymentType {

    @SerialName("Card")
    CARD,

    @SerialName("Cash")
    CASH
}
