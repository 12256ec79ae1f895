// Replacement for Google's reverse geocoding web service (maps.googleapis.com
// /maps/api/geocode/json) as GoogleGeocodingAddressStore calls it: a small HTTP server on this
// machine answering from the place table in places.json (on the classpath, from stubs/resources).
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private const val GEOCODING_PATH = "/maps/api/geocode/json"
private const val PLACES_RESOURCE = "/places.json"

/** Places farther than this from the asked coordinates are not returned. */
private const val MAX_DISTANCE_METERS = 1000.0
private const val EARTH_RADIUS_METERS = 6_371_000.0

class GeocodingServer private constructor(private val server: HttpServer) {
    val port: Int get() = server.address.port

    fun stop() {
        server.stop(0)
    }

    companion object {
        /** Starts the server on 127.0.0.1; port 0 picks a free port. */
        fun start(port: Int = 0): GeocodingServer {
            val places = loadPlaces()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext(GEOCODING_PATH) { exchange -> exchange.use { handle(it, places) } }
            server.start()
            return GeocodingServer(server)
        }
    }
}

/** A place of the table: where it is, and the result Google would give for it. */
private class Place(val latitude: Double, val longitude: Double, val types: List<String>, val result: JsonObject)

private fun loadPlaces(): List<Place> {
    val text = GeocodingServer::class.java.getResourceAsStream(PLACES_RESOURCE)!!
        .bufferedReader().use { it.readText() }
    return Json.parseToJsonElement(text).jsonArray.map { element ->
        val place = element.jsonObject
        val location = place.getValue("location").jsonObject
        // Each result keeps only address_components and formatted_address, unlike Google's
        // results, which also carry geometry, place_id and types.
        Place(
            latitude = location.getValue("lat").jsonPrimitive.double,
            longitude = location.getValue("lng").jsonPrimitive.double,
            types = place.getValue("types").jsonArray.map { it.jsonPrimitive.content },
            result = JsonObject(
                mapOf(
                    "address_components" to place.getValue("address_components"),
                    "formatted_address" to place.getValue("formatted_address"),
                )
            ),
        )
    }
}

private fun handle(exchange: HttpExchange, places: List<Place>) {
    if (exchange.requestMethod != "GET") {
        exchange.sendResponseHeaders(405, -1)
        return
    }
    val params = parseQuery(exchange.requestURI.rawQuery)
    val latLng = params["latlng"]?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
    // Result types are separated by "|"; without the parameter every type matches.
    val resultTypes = params["result_type"]?.split("|")

    val (status, results) = when {
        params["key"].isNullOrBlank() -> "REQUEST_DENIED" to emptyList()
        latLng == null || latLng.size != 2 -> "INVALID_REQUEST" to emptyList()
        else -> {
            // Only places within 1000 m are returned, nearest first. Google's service has no such
            // fixed radius and returns the nearest known addresses.
            val found = places
                .filter { place -> resultTypes == null || place.types.any { it in resultTypes } }
                .map { it to distanceMeters(latLng[0], latLng[1], it.latitude, it.longitude) }
                .filter { (_, distance) -> distance <= MAX_DISTANCE_METERS }
                .sortedBy { (_, distance) -> distance }
                .map { (place, _) -> place.result }
            (if (found.isEmpty()) "ZERO_RESULTS" else "OK") to found
        }
    }

    val body = JsonObject(mapOf("results" to JsonArray(results), "status" to JsonPrimitive(status)))
        .toString().toByteArray(Charsets.UTF_8)
    exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
    exchange.sendResponseHeaders(200, body.size.toLong())
    exchange.responseBody.use { it.write(body) }
}

private fun parseQuery(rawQuery: String?): Map<String, String> {
    if (rawQuery.isNullOrEmpty()) return emptyMap()
    return rawQuery.split("&").associate { pair ->
        val name = pair.substringBefore("=")
        val value = pair.substringAfter("=", "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}

/** Great-circle distance by the haversine formula. */
private fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2).pow(2) +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
    return 2 * EARTH_RADIUS_METERS * asin(sqrt(a))
}
