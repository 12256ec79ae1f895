/*
 * Holds one decoded address part: JSON keys long_name and short_name map to camelCase fields, and
 * repeated types collapse into one Set member.
 */
package com.evvenor.domain.address.data.googlegeocoding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressComponent(

    @SerialName("long_name")
    val longName: String,

    @SerialName("short_name")
    val shortName: String,

    val types: Set<AddressComponentType>

)
