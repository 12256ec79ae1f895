/*
 * Reverse-geocodes a coordinate pair into an Address by calling the Google Geocoding endpoint
 * through the injected Ktor client. getAddress runs executeCall, keeps only the first result, and
 * passes it to buildAddress, which reads the named components from it; buildStreet joins the
 * street number and the route. The private constants at the bottom hold the URL and the query
 * parameter names.
 */
package com.evvenor.domain.address.data.googlegeocoding

import com.evvenor.domain.address.data.googlegeocoding.AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_1
import com.evvenor.domain.address.data.googlegeocoding.AddressComponentType.COUNTRY
import com.evvenor.domain.address.data.googlegeocoding.AddressComponentType.LOCALITY
import com.evvenor.domain.address.data.googlegeocoding.AddressComponentType.POSTAL_CODE
import com.evvenor.domain.address.data.googlegeocoding.AddressComponentType.ROUTE
import com.evvenor.domain.address.data.googlegeocoding.AddressComponentType.STREET_NUMBER
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.address.stores.AddressStore

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

public class GoogleGeocodingAddressStore(
    private val httpClient: HttpClient,
    private val apiKey: String,
) : AddressStore {
    override suspend fun getAddress(coordinates: Coordinates): Address? {
        val response = executeCall(coordinates.latitude, coordinates.longitude)
        // An empty results list yields null rather than an error, and any results after the first
        // are ignored.
        val result = response.results.firstOrNull() ?: return null
        return buildAddress(result)
    }

    private suspend fun executeCall(latitude: Double, longitude: Double): GeocodingResponse {
        // body() decodes the JSON into GeocodingResponse; network or decoding failures are not
        // caught here, so they reach the caller of getAddress.
        return httpClient.get {
            url(GEOCODING_URL)
            url {
                // Latitude and longitude are joined with a comma, e.g. 52.5 and 13.4 become
                // "52.5,13.4".
                parameters.append(PARAM_LAT_LNG, "$latitude,$longitude")
                // Only street-address results are requested, so some locations can come back with
                // no results, which getAddress turns into null.
                parameters.append(PARAM_RESULT_TYPE, RESULT_TYPE_STREET_ADDRESS)
                parameters.append(PARAM_KEY, apiKey)
            }
        }.body()
    }

    private fun buildAddress(result: GeocodeResult): Address {
        val street = buildStreet(result)
        val locality = result.getLongValue(LOCALITY)
        // The state uses the short form of its component, while every other field uses the long
        // form.
        val state = result.getShortValue(ADMINISTRATIVE_AREA_LEVEL_1)
        val country = result.getLongValue(COUNTRY)
        val postCode = result.getLongValue(POSTAL_CODE)

        return Address(
            city = locality,
            country = country,
            postalCode = postCode,
            province = state,
            street = street,
        )
    }

    private fun buildStreet(result: GeocodeResult): String {
        val streetNumber = result.getLongValue(STREET_NUMBER)
        val route = result.getLongValue(ROUTE)

        // Missing parts are dropped before joining, e.g. "12" and "Main St" give "12 Main St", a
        // missing route gives "12", and both missing give "".
        return listOfNotNull(streetNumber, route).joinToString(" ")
    }
}

private const val GEOCODING_URL = "https://maps.googleapis.com/maps/api/geocode/json"

private const val PARAM_LAT_LNG = "latlng"

private const val PARAM_RESULT_TYPE = "result_type"

private const val RESULT_TYPE_STREET_ADDRESS = "street_address"

private const val PARAM_KEY = "key"
