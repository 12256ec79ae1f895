/*
 * Decodes a geocoding response: its list of results plus the status kept as plain text.
 */
package com.evvenor.domain.address.data.googlegeocoding

import kotlinx.serialization.Serializable

@Serializable
data class GeocodingResponse(
    val results: List<GeocodeResult>,
    val status: String
)
