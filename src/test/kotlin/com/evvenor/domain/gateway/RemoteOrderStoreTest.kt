package com.evvenor.domain.gateway

import com.evvenor.TestServers
import com.evvenor.di.HttpClientModule
import com.evvenor.di.OrdersModule
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.exceptions.GatewayException
import com.evvenor.domain.orders.enumerations.PaymentType
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.domain.orders.models.NewOrder
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.OrderDetails
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.domain.orders.models.Review
import com.evvenor.domain.orders.stores.OrderStore
import com.evvenor.domain.user.models.User
import io.ktor.serialization.JsonConvertException
import java.net.ServerSocket
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** RemoteOrderStore over Gateway, built as the app builds it, against the stubs/ order server. */
// Under Robolectric: coroutines' error path loads android.os.Build, which fails outside the sandbox
// and then breaks every later Robolectric test in the same JVM.
@RunWith(RobolectricTestRunner::class)
class RemoteOrderStoreTest {
    /**
     * The default host comes from the property TestServers sets; tests pass another host to aim at
     * a closed or silent port.
     */
    private fun store(host: String = HttpClientModule.provideServerHost()): OrderStore =
        OrdersModule.provideOrderStore(HttpClientModule.provideApiHttpClient(host))

    /**
     * Fields hold values other than their defaults, so a field dropped in the round trip shows up;
     * the comment is the one the server drops.
     */
    private val newOrder = NewOrder(
        address = Address(city = "Saskatoon", street = "120 Prairie View Drive"),
        car = Car(brand = "Subaru", model = "Outback", carClass = CarClass.LARGE, plateNumber = "ABC 123"),
        coordinates = Coordinates(52.1507, -106.734),
        details = OrderDetails(
            comment = "Gate code 42", discountPercentage = 10, paymentType = PaymentType.CASH,
            priceCents = 3999, promoCode = "WELCOME10", serviceType = ServiceType.ULTIMATE,
            time = LocalDateTime.of(2030, 5, 1, 14, 30, 15),
        ),
        user = User("Jane Doe", "+13065550123"),
    )

    @Test
    fun everyActionRoundTrips() = runBlocking {
        TestServers.orders
        val store = store()
        // The id comes from the server and is used for every later call in this test.
        val id = store.createNew(newOrder)
        // The server sends no comment back, and the country is always Canada.
        val expected = Order(
            id = id, address = newOrder.address.copy(country = "Canada"), car = newOrder.car,
            coordinates = newOrder.coordinates, details = newOrder.details.copy(comment = ""), user = newOrder.user,
        )
        assertEquals(expected, store.getById(id))

        // Only checks that the intent is present; its value comes from the server.
        assertTrue(store.getPaymentDetails(id).paymentIntent.isNotEmpty())

        store.review(id, Review("Spotless", 5))
        // Read back through getById, so the review is checked as stored, not as sent.
        assertEquals(Review("Spotless", 5), store.getById(id).review)

        assertEquals(PromoCode("SPRING15", 15), store.validatePromoCode("SPRING15"))
        // An unknown code yields null, not an exception.
        assertNull(store.validatePromoCode("NOPE"))
    }

    @Test
    fun failuresBecomeGatewayExceptions() = runBlocking {
        TestServers.orders
        // Transport failure: nothing listens on a port just freed.
        val closedPort = ServerSocket(0).use { it.localPort }
        val transport = failure { store("127.0.0.1:$closedPort/api").validatePromoCode("WELCOME10") }
        // The IOException is kept as the cause of the GatewayException.
        assertTrue(transport.cause is java.io.IOException)

        // A reply that does not fit the model: an unknown order comes back with a null payload.
        val badJson = failure { store().getById(999_999) }
        assertTrue(badJson.cause is JsonConvertException)

        // A false success flag with a payload that fits: thrown as is, not wrapped.
        val refused = failure { store().review(999_999, Review("Late", 1)) }
        assertEquals("Action order.review failed", refused.message)
        assertNull(refused.cause)

        // Cancellation is no failure: a call cut off by its caller's timeout ends as cancelled.
        ServerSocket(0).use { silent ->
            assertNull(withTimeoutOrNull(500) { store("127.0.0.1:${silent.localPort}/api").getById(1) })
        }
    }

    /**
     * Returns the GatewayException the block throws. Any other exception propagates, and a normal
     * return fails the test.
     */
    private suspend fun failure(block: suspend () -> Unit): GatewayException {
        try {
            block()
        } catch (e: GatewayException) {
            return e
        }
        // Reached only when the block returned normally.
        throw AssertionError("no GatewayException")
    }
}
