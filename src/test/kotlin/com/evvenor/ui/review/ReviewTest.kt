/*
 * Tests the review screen under Robolectric, with a stored user and car. One test creates an order
 * on the server through the shared repository and marks it as pending review. It then gives four
 * stars and a comment and checks that the review reaches the server and the pending marker is
 * cleared. The other launches with nothing pending. Both end through finishThroughSuccessDialog,
 * which expects the thank-you dialog, a start of the main screen, and this activity finishing.
 */
package com.evvenor.ui.review

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.orders.enumerations.PaymentType
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.domain.orders.models.NewOrder
import com.evvenor.domain.orders.models.OrderDetails
import com.evvenor.domain.orders.models.PendingReview
import com.evvenor.domain.orders.models.Review
import com.evvenor.domain.user.models.User
import com.evvenor.ui.main.MainActivity
import com.evvenor.ui.main.MainTestSupport.CAR
import com.evvenor.ui.main.MainTestSupport.PHONE
import com.evvenor.ui.main.MainTestSupport.app
import com.evvenor.ui.main.MainTestSupport.orders
import com.evvenor.ui.main.MainTestSupport.storeUserAndCar
import com.evvenor.ui.main.MainTestSupport.waitForText
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class ReviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = storeUserAndCar()

    /** Thanks the user, and OK goes on to the map screen and closes this one. */
    private fun finishThroughSuccessDialog(scenario: ActivityScenario<ReviewActivity>) {
        compose.waitForText("Thank you for your review!")
        compose.onNodeWithText("OK").performClick()
        // Consumes the oldest recorded intent, which must be the one that starts the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The check runs on the main thread, inside onActivity.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun reviewOfThePendingOrderIsSent() {
        // create's result serves as the order id: it marks the order as pending review now and is
        // returned for the final lookup.
        val id = runBlocking {
            // A cash order at 2499 cents, dated two hours ahead, with no discount and empty text
            // fields.
            val details = OrderDetails("", 0, PaymentType.CASH, 2499, "", ServiceType.LUXURY, LocalDateTime.now().plusHours(2))
            val address = Address(city = "Saskatoon", street = "78 Aspen Crescent")
            orders.create(NewOrder(address, CAR, Coordinates(52.13, -106.66), details, User("Ann Lee", "3065550123")))
                .also { orders.setPendingReview(PendingReview(it, Instant.now())) }
        }
        ActivityScenario.launch(ReviewActivity::class.java).use { scenario ->
            compose.waitForText("78 Aspen Crescent")
            // The stars are the only clickable nodes that are neither the text field nor the
            // submit button, and there must be five.
            val stars = compose.onAllNodes(hasClickAction() and !hasSetTextAction() and !hasText("Submit review"))
            stars.assertCountEquals(5)
            // Index 3 is the fourth star, stored as rating 4, as checked below.
            stars[3].performClick()
            compose.onNode(hasSetTextAction()).performTextInput("Spotless")
            compose.onNodeWithText("Submit review").performClick()

            finishThroughSuccessDialog(scenario)
            assertEquals(Review("Spotless", 4), runBlocking { orders.getById(id).review })
            // Submitting the review clears the pending marker.
            assertNull(runBlocking { orders.getPendingReview() })
        }
    }

    @Test
    fun withNoPendingReviewTheScreenCloses() {
        // Even with no order pending, the screen ends through the same thank-you dialog and goes
        // to the main screen.
        ActivityScenario.launch(ReviewActivity::class.java).use { finishThroughSuccessDialog(it) }
    }
}
