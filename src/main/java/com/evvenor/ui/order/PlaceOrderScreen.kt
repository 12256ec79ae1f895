/*
 * Builds the order-placement screen. The public composable collects every piece of form state from
 * PlaceOrderViewModel as Compose state and subscribes to four one-shot event flows. It passes
 * plain values and callbacks down to a stateless overload, which wraps a scaffold in a busy
 * overlay, while PlaceOrderContent stacks a scrolling form above a submit button held at the
 * bottom. Events from the view model become local dialog state or a navigation call, and dialogs
 * are declared after the main content so they appear over it. Most action callbacks clear keyboard
 * focus before forwarding to the view model or to navigation.
 */
package com.evvenor.ui.order

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.domain.orders.models.PromoCode
import com.evvenor.ui.components.Address
import com.evvenor.ui.components.BusyOverlayContainer
import com.evvenor.ui.components.LargeButton
import com.evvenor.ui.components.SidelineContent
import com.evvenor.ui.main.PaymentResultType
import com.evvenor.ui.order.components.CarField
import com.evvenor.ui.order.components.ConvenientTimeField
import com.evvenor.ui.order.components.MessageField
import com.evvenor.ui.order.components.PaymentCancelledDialog
import com.evvenor.ui.order.components.PaymentFailedDialog
import com.evvenor.ui.order.components.PaymentSuccessDialog
import com.evvenor.ui.order.components.PaymentTypeField
import com.evvenor.ui.order.components.OrderSuccessDialog
import com.evvenor.ui.order.components.PromoCodeField
import com.evvenor.ui.order.components.PromoCodeInvalidDialog
import com.evvenor.ui.order.components.PromoCodeValidDialog
import com.evvenor.ui.order.components.ServiceTypeField
import com.evvenor.ui.theme.EvveNorTheme
import java.time.LocalDateTime
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each constant is a fixed LaunchedEffect key, so each event collector starts once when the screen
 * enters composition and keeps running across recompositions; a key that changed between
 * compositions would cancel and restart its collector.
 */
private const val KEY_INVALID_PROMO_CODE_EVENT = "invalid_promo_code_event"
private const val KEY_ON_PAYMENT_EVENT = "on_payment_event"
private const val KEY_ORDER_CREATED_EVENT = "order_created_event"
private const val KEY_VALID_PROMO_CODE_EVENT = "valid_promo_code_event"

/**
 * Implements screen that allows users to place orders.
 *
 * Allows users to modify order details and provide payment.
 *
 * @param placeOrderViewModel Relevant screen state
 * @param navigateToPayment Navigates to payment screen
 * @param onBackClick Navigates to previous screen
 * @param onPricesClick Navigates to price listing screen
 * @param onChangeCarClick Navigates to car listing screen
 */
@Composable
fun PlaceOrderScreen(
    placeOrderViewModel: PlaceOrderViewModel,
    navigateToPayment: (PaymentDetails) -> Unit,
    onBackClick: () -> Unit,
    onPricesClick: () -> Unit,
    onChangeCarClick: () -> Unit
) {

    // Current focus
    val focusManager = LocalFocusManager.current

    // Dialogs states
    val showOrderSuccessDialog = remember { mutableStateOf(false) }
    // Holds the rejected promo code text; a non-null value shows the invalid-code dialog and null
    // hides it.
    val invalidPromoCode = remember { mutableStateOf<String?>(null) }
    // A non-null value shows the valid-code dialog for that PromoCode; it is reset to null once
    // the user confirms.
    val validPromoCode = remember { mutableStateOf<PromoCode?>(null) }

    // Current address
    val address by placeOrderViewModel.address.collectAsState()

    // Current car
    val car by placeOrderViewModel.car.collectAsState()

    // Current date
    val date by placeOrderViewModel.date.collectAsState()

    // Current service type
    val serviceType by placeOrderViewModel.serviceType.collectAsState()

    // Whether view model is processing something
    val isBusy by placeOrderViewModel.isBusy().collectAsState()

    // Whether current payment is with cash
    val isCashPayment by placeOrderViewModel.isCashPayment.collectAsState()

    // Whether order creation is possible
    val isValid by placeOrderViewModel.isValid.collectAsState()

    // Current message
    val message by placeOrderViewModel.message.collectAsState()

    // Potential payment result
    val paymentResult by placeOrderViewModel.paymentResult.collectAsState()

    // Current promo code
    val promoCode by placeOrderViewModel.promoCode.collectAsState()

    // Handle invalid promo code event
    LaunchedEffect(KEY_INVALID_PROMO_CODE_EVENT) {
        // launchIn(this) ties collection to the effect's coroutine scope, so it is cancelled when
        // the screen leaves composition and only events emitted while it runs reach this screen.
        placeOrderViewModel.onPromoCodeInvalidEvent
            .onEach { invalidPromoCode.value = it }
            .launchIn(this)
    }

    // Handle payment event
    LaunchedEffect(KEY_ON_PAYMENT_EVENT) {
        // Navigation is triggered straight from the event rather than from collected state, so it
        // runs once per emitted PaymentDetails and not again on recomposition.
        placeOrderViewModel.onPaymentEvent
            .onEach { navigateToPayment(it) }
            .launchIn(this)
    }

    // Handle order created event
    LaunchedEffect(KEY_ORDER_CREATED_EVENT) {
        // The emitted value is ignored; any emission only sets the flag, and nothing in this file
        // sets it back to false, so the dialog stays until the user leaves through it.
        placeOrderViewModel.onOrderCreatedEvent
            .onEach { showOrderSuccessDialog.value = true }
            .launchIn(this)
    }

    // Handle valid promo code event
    LaunchedEffect(KEY_VALID_PROMO_CODE_EVENT) {
        // Stores the emitted PromoCode so the valid-code dialog below can display it.
        placeOrderViewModel.onPromoCodeValidEvent
            .onEach { validPromoCode.value = it }
            .launchIn(this)
    }

    // Calls the private stateless overload, chosen by its different parameter list. Wrapping date,
    // payment, navigation and submit actions in lambdas lets focus be cleared first, so the
    // keyboard is closed before a picker, dialog or another screen appears. onMessageChange and
    // onPromoCodeChange are passed as plain references because the user is still typing in those
    // fields.
    PlaceOrderScreen(
        address = address,
        car = car,
        time = date,
        type = serviceType,
        isBusy = isBusy,
        isCashPayment = isCashPayment,
        isValid = isValid,
        onPaymentChange = { value ->
            // Clear keyboard
            focusManager.clearFocus()
            placeOrderViewModel.onPaymentChange(value)
        },
        message = message,
        onMessageChange = placeOrderViewModel::onMessageChange,
        promoCode = promoCode,
        onPromoCodeChange = placeOrderViewModel::onPromoCodeChange,
        onPromoCodeDone = {
            // Clear keyboard
            focusManager.clearFocus()
        },
        onBackClick = onBackClick,
        onDateChange = { date ->
            // Clear keyboard
            focusManager.clearFocus()
            placeOrderViewModel.onDateChange(date)
        },
        onPricesClick = {
            // Clear keyboard
            focusManager.clearFocus()

            // Perform action
            onPricesClick()
        },
        onChangeCarClick = {
            // Clear keyboard
            focusManager.clearFocus()

            // Perform action
            onChangeCarClick()
        },
        onSubmitClick = {
            // Clear keyboard
            focusManager.clearFocus()

            // Submits order
            placeOrderViewModel.onSubmitOrder()
        }
    )

    // Handle potentially invalid promo code
    invalidPromoCode.value?.let {
        // Confirming empties the promo code through onPromoCodeChange with an empty string and
        // then submits again, so the order is retried without the code; dismissing clears the
        // local state and hides the dialog.
        PromoCodeInvalidDialog(
            promoCode = it,
            onDismiss = { invalidPromoCode.value = null },
            onConfirm = {
                // Remove promo code
                placeOrderViewModel.onPromoCodeChange("")

                // Submit order again
                placeOrderViewModel.onSubmitOrder()
            }
        )
    }

    // Handle valid promo code
    validPromoCode.value?.let {
        // Confirming resubmits the order first and then clears the state, which removes the dialog
        // on the next recomposition; no dismiss action is passed, so confirming is the way out.
        PromoCodeValidDialog(
            promoCode = it,
            onConfirm = {
                // Submit order again
                placeOrderViewModel.onSubmitOrder()

                // Reset promo code result
                validPromoCode.value = null
            }
        )
    }

    // Handle order created
    if(showOrderSuccessDialog.value) {
        // The dialog receives onBackClick, so its action returns to the previous screen.
        OrderSuccessDialog(onBackClick)
    }

    // Handle payment result
    paymentResult?.let {
        // Only the three listed results draw a dialog; any other value reaches the empty else
        // branch and shows nothing. Cancelled and error results are cleared through
        // dismissPaymentResult, while success goes through confirmPaymentSuccess.
        when(it) {
            PaymentResultType.CANCELLED -> PaymentCancelledDialog(
                onDismiss = placeOrderViewModel::dismissPaymentResult
            )
            PaymentResultType.ERROR -> PaymentFailedDialog(
                onDismiss = placeOrderViewModel::dismissPaymentResult
            )
            PaymentResultType.SUCCESS -> PaymentSuccessDialog(
                onDismiss = placeOrderViewModel::confirmPaymentSuccess
            )
            else -> { }
        }
    }
}

/**
 * Takes only values and callbacks, with no view model, which lets the preview below render it
 * directly with sample data.
 */
@Composable
private fun PlaceOrderScreen(
    address: Address?,
    car: Car?,
    time: LocalDateTime,
    type: ServiceType,
    isBusy: Boolean,
    isCashPayment: Boolean,
    isValid: Boolean,
    onPaymentChange: (Boolean) -> Unit,
    message: String,
    onMessageChange: (String) -> Unit,
    promoCode: String,
    onPromoCodeChange: (String) -> Unit,
    onPromoCodeDone: () -> Unit,
    onBackClick: () -> Unit,
    onDateChange: (LocalDateTime) -> Unit,
    onPricesClick: () -> Unit,
    onChangeCarClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // The overlay wraps the whole scaffold, so while isBusy is true it covers the toolbar as well
    // as the form.
    BusyOverlayContainer(isBusy = isBusy) {
        Scaffold(
            topBar = { PlaceOrderToolbarContent(onBackClick, onPricesClick) }
        ) {
            PlaceOrderContent(
                address = address,
                car = car,
                time = time,
                type = type,
                isCashPayment = isCashPayment,
                isValid = isValid,
                onPaymentChange = onPaymentChange,
                message = message,
                onMessageChange = onMessageChange,
                promoCode = promoCode,
                onPromoCodeChange = onPromoCodeChange,
                onPromoCodeDone = onPromoCodeDone,
                onChangeCarClick = onChangeCarClick,
                onDateChange = onDateChange,
                onSubmitClick = onSubmitClick
            )
        }
    }
}

/**
 * @param address Relevant address
 * @param car Relevant car
 * @param time Selected convenient time
 * @param type Relevant service type
 * @param isCashPayment Whether current payment is in cash
 * @param isValid Whether form is valid
 * @param message Current message
 * @param promoCode Current promo code
 * @param state Scroll state of the content
 * @param onPaymentChange Updates current payment method
 * @param onMessageChange Updates current message
 * @param onPromoCodeChange Updates current promo code
 * @param onPromoCodeDone Called when promo code field is confirmed
 * @param onChangeCarClick Called when user chooses to change car
 * @param onDateChange Called when user chooses new convenient time
 * @param onSubmitClick Submits order form
 */
@Composable
internal fun PlaceOrderContent(
    address: Address?,
    car: Car?,
    time: LocalDateTime,
    type: ServiceType,
    isCashPayment: Boolean,
    isValid: Boolean,
    onPaymentChange: (Boolean) -> Unit,
    message: String,
    onMessageChange: (String) -> Unit,
    promoCode: String,
    onPromoCodeChange: (String) -> Unit,
    onPromoCodeDone: () -> Unit,
    state: ScrollState = rememberScrollState(),
    onDateChange: (LocalDateTime) -> Unit,
    onChangeCarClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // The column fills the screen so the weighted form and the button below share its full height.
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling form all height left after the button is measured,
        // keeping the button visible at the bottom; verticalScroll comes before padding, so the
        // padding scrolls together with the form.
        SidelineContent(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(state)
            .padding(16.dp)) {
            // The form gets every value except isValid and onSubmitClick, which belong to the
            // button outside the scrolling area.
            OrderForm(address = address,
                car = car,
                time = time,
                type = type,
                isCashPayment = isCashPayment,
                onPaymentChange = onPaymentChange,
                message = message,
                onMessageChange = onMessageChange,
                promoCode = promoCode,
                onPromoCodeChange = onPromoCodeChange,
                onPromoCodeDone = onPromoCodeDone,
                onChangeCarClick = onChangeCarClick,
                onDateChange = onDateChange)
        }
        // enabled follows isValid, so a click is delivered only while the view model reports the
        // form as valid.
        SubmitButton(modifier = Modifier.padding(16.dp),
            enabled = isValid,
            onClick = onSubmitClick)
    }
}

@Composable
private fun OrderForm(
    address: Address?,
    car: Car?,
    time: LocalDateTime,
    type: ServiceType,
    isCashPayment: Boolean,
    onPaymentChange: (Boolean) -> Unit,
    message: String,
    onMessageChange: (String) -> Unit,
    promoCode: String,
    onPromoCodeChange: (String) -> Unit,
    onPromoCodeDone: () -> Unit,
    onChangeCarClick: () -> Unit,
    onDateChange: (LocalDateTime) -> Unit,
) {
    // Fields are spaced 16 dp apart and aligned to the start edge in the fixed order below.
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start) {
        // The call resolves to the ui.components composable named Address, while the parameter
        // holds the domain Address class imported under the same simple name.
        Address(address = address)
        CarField(car = car, onClick = onChangeCarClick)
        ConvenientTimeField(dateTime = time, onChange = onDateChange)
        // No change callback is passed, so the service type is only displayed here.
        ServiceTypeField(serviceType = type)
        PaymentTypeField(isCashPayment = isCashPayment, onChange = onPaymentChange)
        MessageField(value = message, onChange = onMessageChange)
        // Arguments are positional: value, change callback, then the done callback that clears
        // focus in the caller.
        PromoCodeField(promoCode, onPromoCodeChange, onPromoCodeDone)
    }
}

/**
 * fillMaxWidth is added after the caller's modifier, so the button stretches across the available
 * width; enabled defaults to true and the label comes from
 * ComposableSingletonsPlaceOrderScreenKt.submitButtonText.
 */
@Composable
internal fun SubmitButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    LargeButton(onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        content = { ComposableSingletonsPlaceOrderScreenKt.submitButtonText() })
}

/**
 * Renders the stateless overload with fixed sample values and no-op callbacks; isValid is false,
 * so the submit button shows disabled.
 */
@Preview
@Composable
private fun PlaceOrderScreenPreview() {
    // Builds a sample domain Car for the car field.
    val car = Car("", "Brand", "Model", CarClass.COMPACT, "Plate")
    EvveNorTheme {
        // Address here constructs the domain model passed as data, not the composable used inside
        // the form.
        PlaceOrderScreen(address = Address("City", null, null, null, "Street"),
            car = car,
            time = LocalDateTime.of(2022, 7, 1, 12, 0),
            type = ServiceType.LUXURY,
            isBusy = false,
            isCashPayment = false,
            isValid = false,
            onPaymentChange = { },
            message = "",
            onMessageChange = { },
            promoCode = "",
            onPromoCodeChange = { },
            onPromoCodeDone = { },
            onBackClick = { },
            onDateChange = { },
            onPricesClick = { },
            onChangeCarClick = { },
            onSubmitClick = { })
    }
}

/**
 * Shows the button alone with its default enabled state and an empty click action.
 */
@Preview
@Composable
private fun SubmitButtonPreview() {
    EvveNorTheme {
        SubmitButton {

        }
    }
}
