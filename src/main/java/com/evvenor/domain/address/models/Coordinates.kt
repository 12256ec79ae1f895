/*
 * A latitude and longitude pair, printed as both values separated by a semicolon.
 */
package com.evvenor.domain.address.models

public data class Coordinates(
    val latitude: Double,
    val longitude: Double
) {

    override fun toString(): String {
        return "$latitude; $longitude"
    }
}
