/*
 * Tests order placement from the main screen under Robolectric, at the PHONE size, with a stored
 * user and car. The helpers wait for the order button to be enabled, open the order screen
 * (switching to cash if asked), submit, and wait for the dialog text that follows. pendingOrder
 * then reads back from the server the order that is awaiting review. Two tests skip the UI and
 * call MainViewModel directly, obtained from the activity's ViewModelProvider, to check the
 * earliest allowed date and that a promo code is verified before its discount applies.
 */
package com.evvenor.ui.main

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.evvenor.domain.orders.enumerations.PaymentType
import com.evvenor.ui.main.MainTestSupport.ADDRESS
import com.evvenor.ui.main.MainTestSupport.PHONE
import com.evvenor.ui.main.MainTestSupport.CAR
import com.evvenor.ui.main.MainTestSupport.pendingOrder
import com.evvenor.ui.main.MainTestSupport.storeUserAndCar
import com.evvenor.ui.main.MainTestSupport.waitFor
import com.evvenor.ui.main.MainTestSupport.waitForText
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class PlaceOrderTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = storeUserAndCar()

    /**
     * Waiting for the street means the first geocode has finished.
     */
    private fun launchMap(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { compose.waitForText(ADDRESS) }

    private fun openOrderScreen(cash: Boolean) {
        // The button may exist before it is enabled, so the wait is on both conditions.
        compose.waitFor { compose.onAllNodes(hasText("Order a car wash") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Order a car wash").performClick()
        // This price line appearing marks the order screen as open.
        compose.waitForText("Luxury - $24.99")
        // onNode needs exactly one match, so the order screen must contain a single toggleable
        // node: the cash switch.
        if (cash) compose.onNode(isToggleable()).performScrollTo().performClick()
    }

    private fun submit(dialogText: String) {
        // Requiring a click action leaves out any other text reading "Place order".
        compose.onNode(hasText("Place order") and hasClickAction()).performClick()
        compose.waitForText(dialogText)
    }

    /**
     * The promo code is the second editable field on the order screen.
     */
    private fun promoCode(code: String) = compose.onAllNodes(hasSetTextAction())[1].performScrollTo().performTextInput(code)

    private fun viewModel(scenario: ActivityScenario<MainActivity>): MainViewModel {
        lateinit var viewModel: MainViewModel
        // The activity's ViewModelProvider returns the instance the screen already uses, so calls
        // change what the screen shows.
        scenario.onActivity { viewModel = ViewModelProvider(it)[MainViewModel::class.java] }
        return viewModel
    }

    @Test
    fun cashOrderIsCreatedOnTheServerAndAwaitsReview() {
        launchMap().use {
            openOrderScreen(cash = true)
            submit("Do you want to place this order?")

            val order = pendingOrder()!!
            assertEquals(listOf(ADDRESS, CAR.plateNumber, "Ann Lee"), listOf(order.address.street, order.car.plateNumber, order.user.name))
            assertEquals(PaymentType.CASH, order.details.paymentType)
            // 2499 cents is the $24.99 Luxury price shown, with no discount applied.
            assertEquals(2499, order.details.priceCents)
            compose.onNodeWithText("OK").performClick()
            // After OK the map's order button is back.
            compose.waitForText("Order a car wash")
        }
    }

    @Test
    fun cardOrderIsPaidThroughThePaymentSheet() {
        launchMap().use {
            openOrderScreen(cash = false)
            // The billing stand-in answers unpaid unless told otherwise
            for ((result, text) in listOf(null to "Payment failed. Please try again.", PaymentSheetResult.Canceled to "Payment cancelled.")) {
                PaymentSheet.nextResult = result
                submit(text)
                assertNull(pendingOrder())
                compose.onNodeWithText("OK").performClick()
            }

            PaymentSheet.nextResult = PaymentSheetResult.Completed
            submit("Payment successful. Your order has been placed.")
            // The payment sheet relies on PaymentConfiguration holding the publishable key the app
            // sets up.
            assertEquals("pk_stub_not_a_real_key", PaymentConfiguration.publishableKey)
            assertEquals(PaymentType.CARD, pendingOrder()!!.details.paymentType)
            compose.onNodeWithText("OK").performClick()
            compose.waitForText("Order a car wash")
        }
    }

    @Test
    fun promoCodeIsCheckedOnTheServer() {
        launchMap().use {
            openOrderScreen(cash = true)
            // A code the server does not accept.
            promoCode("NOPE")
            submit("This promo code is not valid.")
            // Proceed places the order without the rejected code.
            compose.onNodeWithText("Proceed").performClick()
            compose.waitForText("Do you want to place this order?")
            // The rejected code is stored as neither a discount nor a code: 0 and "".
            assertEquals(0 to "", pendingOrder()!!.details.let { it.discountPercentage to it.promoCode })
            compose.onNodeWithText("OK").performClick()

            // A second order in the same test; pendingOrder must now refer to this newer one.
            openOrderScreen(cash = true)
            promoCode("WELCOME10")
            // The confirmation shows the verified discount as "-10%".
            submit("-10%")
            compose.onNodeWithText("OK").performClick()
            compose.waitForText("Do you want to place this order?")
            assertEquals(10 to "WELCOME10", pendingOrder()!!.details.let { it.discountPercentage to it.promoCode })
        }
    }

    @Test
    fun orderDateIsAtLeastOneHourAhead() {
        launchMap().use { scenario ->
            val viewModel = viewModel(scenario)
            // earliest is taken after launch, a moment after the view model set its default date.
            // The one-minute slack on the next line covers that gap.
            val earliest = LocalDateTime.now().plusHours(1)
            assertFalse(viewModel.date.value.isBefore(earliest.minusMinutes(1)))
            // A date earlier than allowed is raised to the floor. For example, choosing 10:00 at
            // 10:00 yields at least 11:00.
            viewModel.onDateChange(LocalDateTime.now())
            assertFalse(viewModel.date.value.isBefore(earliest))
            val later = earliest.plusDays(2)
            viewModel.onDateChange(later)
            // A date past the floor is kept as given.
            assertEquals(later, viewModel.date.value)
        }
    }

    @Test
    fun onlyTheVerifiedPromoCodeGetsItsDiscount() {
        launchMap().use { scenario ->
            val viewModel = viewModel(scenario)
            // Submission is asynchronous, so each submit waits until the view model is no longer
            // busy.
            fun submit() {
                viewModel.onSubmitOrder()
                compose.waitFor { !viewModel.isBusy().value }
            }
            viewModel.onPaymentChange(true)
            viewModel.onPromoCodeChange("SPRING15")
            // The first submit with a new code only verifies it and places no order.
            submit()
            assertNull("an unverified code is only verified", pendingOrder())

            viewModel.onPromoCodeChange("EVVENOR25")
            submit()
            // Changing the code discards the earlier verification, so this submit only verifies
            // again.
            assertNull("a changed code is verified again", pendingOrder())

            submit()
            // The third submit, with the code now verified, places the order at 25%.
            assertEquals(25 to "EVVENOR25", pendingOrder()!!.details.let { it.discountPercentage to it.promoCode })
        }
    }
}
