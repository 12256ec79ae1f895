/*
 * Holds optional address parts and builds two display lines: the street or empty, then non-null
 * city and country comma-joined.
 */
package com.evvenor.domain.address.models

public data class Address(
    val city: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val province: String? = null,
    val street: String? = null,
) {
    public val line1: String get() = street ?: ""
    public val line2: String get() = listOfNotNull(city, country).joinToString(", ")
}
