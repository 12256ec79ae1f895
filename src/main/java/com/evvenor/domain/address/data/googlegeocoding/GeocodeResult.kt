/*
 * Decodes one geocoding result; both value getters filter components through getComponentsByType
 * and return the first match's name, or null when nothing matches.
 */
package com.evvenor.domain.address.data.googlegeocoding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeocodeResult(
    @SerialName("address_components")
    val addressComponents: List<AddressComponent>,
    @SerialName("formatted_address")
    val formattedAddress: String
) {
    fun getLongValue(type: AddressComponentType): String? {
        return getComponentsByType(type).firstOrNull()?.longName
    }

    fun getShortValue(type: AddressComponentType): String? {
        return getComponentsByType(type).firstOrNull()?.shortName
    }

    /**
     * A component matches when its types list contains type; list order is kept, and no match
     * gives an empty list.
     */
    fun getComponentsByType(type: AddressComponentType): List<AddressComponent> {
        return addressComponents.filter { it.types.contains(type) }
    }
}
