/*
 * Wire form of car classes; kotlinx.serialization writes and reads each constant as its lowercase
 * SerialName.
 */
package com.evvenor.domain.orders.data.remote.enumerations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class RemoteCarClass {
    @SerialName("compact")
    COMPACT,

    @SerialName("large")
    LARGE,

    @SerialName("medium")
    MEDIUM
}
