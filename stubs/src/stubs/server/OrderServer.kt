// Replacement for the app's order server (BuildConfig.SERVER_HOST) as RemoteOrderStore calls it
// through Gateway: a small HTTP server on this machine that takes the actions order.create,
// order.get, order.pay, order.review and promo as the last path segment, keeps the orders it is
// sent (in memory, by id, with their review), checks promo codes against promo-codes.json (on the
// classpath, from stubs/resources) and answers in the envelope of responses/Response.kt:
// {"response": <payload>, "success": <flag>}. The payment details of order.pay come from a
// billing stand-in (StubBilling below), not from Stripe.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

private const val PROMO_CODES_RESOURCE = "/promo-codes.json"

/** The keys of an order as CreateOrderRequest sends it; order.create must send each one. */
private val CREATE_FIELDS = listOf(
    "city", "country", "address", "car_brand", "car_class", "car_model", "car_number", "lat", "lng",
    "comment", "order_date", "discount", "pay_type", "price", "promocode", "order_time", "service", "name",
    "phone",
)

class OrderServer private constructor(private val server: HttpServer) {
    val port: Int get() = server.address.port

    fun stop() {
        server.stop(0)
    }

    companion object {
        /** Starts the server on 127.0.0.1; port 0 picks a free port. */
        fun start(port: Int = 0): OrderServer {
            val orders = OrderBook(loadPromoCodes())
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            // Any path prefix is taken ("/api/order.get", "/order.get"): the action is the last segment.
            server.createContext("/") { exchange -> exchange.use { orders.handle(it) } }
            server.start()
            return OrderServer(server)
        }
    }
}

private fun loadPromoCodes(): Map<String, Int> {
    val text = OrderServer::class.java.getResourceAsStream(PROMO_CODES_RESOURCE)!!
        .bufferedReader().use { it.readText() }
    return Json.parseToJsonElement(text).jsonObject.mapValues { it.value.jsonPrimitive.int }
}

/** Thrown for a request the server refuses; answered with a false success flag. */
private class Refused(val status: Int, message: String) : Exception(message)

private class OrderBook(private val promoCodes: Map<String, Int>) {
    private val orders = ConcurrentHashMap<Long, JsonObject>()
    private val nextId = AtomicLong(1)

    fun handle(exchange: HttpExchange) {
        val action = exchange.requestURI.path.substringAfterLast('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val (status, envelope) = try {
            val payload = when (action) {
                "order.create" -> create(body(exchange, "POST"))
                "order.get" -> find(query, exchange, "GET")
                "order.pay" -> StubBilling.paymentDetails(orderId(query, exchange, "GET"))
                "order.review" -> review(body(exchange, "POST"))
                "promo" -> promo(query, exchange)
                else -> throw Refused(404, "Unknown action $action")
            }
            200 to envelope(payload, true)
        } catch (e: Refused) {
            e.status to envelope(JsonNull, false)
        } catch (e: Exception) {
            // A body that is not the expected JSON
            400 to envelope(JsonNull, false)
        }
        val bytes = envelope.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Stores the order as sent, with the fields the server adds, and answers its new id. */
    private fun create(body: JsonObject): JsonElement {
        val fields = CREATE_FIELDS.associateWith { body[it] ?: throw Refused(400, "Missing $it") }
        val price = fields.getValue("price").jsonPrimitive.int
        val discount = fields.getValue("discount").jsonPrimitive.int
        val id = nextId.getAndIncrement()
        orders[id] = JsonObject(
            mapOf("id" to JsonPrimitive(id)) + fields + mapOf(
                "price_total" to JsonPrimitive(price * (100 - discount) / 100f),
                "pay_complete" to JsonPrimitive(false),
                "status" to JsonPrimitive("new"),
                "review_comment" to JsonNull,
                "review_rating" to JsonNull,
            )
        )
        return JsonObject(mapOf("id" to JsonPrimitive(id)))
    }

    private fun find(query: Map<String, String>, exchange: HttpExchange, method: String): JsonObject =
        orders[orderId(query, exchange, method)]!!

    private fun orderId(query: Map<String, String>, exchange: HttpExchange, method: String): Long {
        expectMethod(exchange, method)
        val id = query["order_id"]?.toLongOrNull() ?: throw Refused(400, "No order_id")
        if (!orders.containsKey(id)) throw Refused(404, "No order $id")
        return id
    }

    /** Attaches the review to its order; the reply has no payload. */
    private fun review(body: JsonObject): JsonElement {
        val id = body.getValue("order_id").jsonPrimitive.long
        val comment = body.getValue("comment").jsonPrimitive.content
        val rating = body.getValue("rating").jsonPrimitive.int
        val order = orders[id] ?: throw Refused(404, "No order $id")
        orders[id] = JsonObject(
            order + mapOf("review_comment" to JsonPrimitive(comment), "review_rating" to JsonPrimitive(rating))
        )
        return JsonNull
    }

    /** The discount of a known code; an unknown code gets a discount of 0. */
    private fun promo(query: Map<String, String>, exchange: HttpExchange): JsonElement {
        expectMethod(exchange, "GET")
        val code = query["code"] ?: throw Refused(400, "No code")
        return JsonObject(mapOf("value" to JsonPrimitive(promoCodes[code] ?: 0)))
    }

    private fun body(exchange: HttpExchange, method: String): JsonObject {
        expectMethod(exchange, method)
        val text = exchange.requestBody.bufferedReader(Charsets.UTF_8).use { it.readText() }
        return Json.parseToJsonElement(text).jsonObject
    }

    private fun expectMethod(exchange: HttpExchange, method: String) {
        if (exchange.requestMethod != method) throw Refused(405, "Use $method")
    }
}

/**
 * Stand-in for the billing service (Stripe) the real server asks for a payment intent: it makes
 * plainly fake identifiers from the order id. Nothing is charged, and no real key is used.
 */
private object StubBilling {
    fun paymentDetails(orderId: Long): JsonObject = JsonObject(
        mapOf(
            "customer" to JsonPrimitive("cus_stub_$orderId"),
            "ephemeralKey" to JsonPrimitive("ek_stub_$orderId"),
            "paymentIntent" to JsonPrimitive("pi_stub_${orderId}_secret"),
            "publishableKey" to JsonPrimitive("pk_stub_not_a_real_key"),
        )
    )
}

private fun envelope(payload: JsonElement, success: Boolean) =
    JsonObject(mapOf("response" to payload, "success" to JsonPrimitive(success)))

private fun parseQuery(rawQuery: String?): Map<String, String> {
    if (rawQuery.isNullOrEmpty()) return emptyMap()
    return rawQuery.split("&").associate { pair ->
        val name = pair.substringBefore("=")
        val value = pair.substringAfter("=", "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }
}
