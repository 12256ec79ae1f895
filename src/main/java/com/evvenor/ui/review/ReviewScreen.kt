/*
 * Shows a screen for rating an order, writing a comment and submitting the review. The public
 * ReviewScreen collects comment, busy, ready, order and rating as state from ReviewViewModel. It
 * passes them to a private stateless overload that takes plain values and callbacks, and routes
 * edits and the submit click back to the view model. Until the view model reports ready, only an
 * empty full-size surface is drawn. Each onCompleteEvent emission sets a local flag that opens a
 * success dialog, and dismissing that dialog calls onComplete.
 */
package com.evvenor.ui.review

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evvenor.R
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.orders.enumerations.PaymentType
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.models.OrderDetails
import com.evvenor.domain.user.models.User
import com.evvenor.ui.components.BusyOverlayContainer
import com.evvenor.ui.components.LabelledField
import com.evvenor.ui.components.LabelledFieldContent
import com.evvenor.ui.components.AppTopAppBar
import com.evvenor.ui.components.LargeButton
import com.evvenor.ui.components.LabelledTextField
import com.evvenor.ui.components.SidelineContent
import com.evvenor.ui.components.text.CarModelText
import com.evvenor.ui.components.text.ServiceTypeText
import com.evvenor.ui.review.components.ReviewSuccessDialog
import com.evvenor.ui.review.components.Rating
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.theme.MedGrey

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fixed key for the LaunchedEffect below, so the event collection starts when the screen enters
 * composition and is not restarted by recomposition.
 */
private const val KEY_ON_COMPLETE_EVENT = "on_complete_event"

/**
 * Formats the order time as an abbreviated month, a day with no leading zero and a four-digit
 * year, using the default locale. The time of day is dropped.
 */
private val dateFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendPattern("MMM d, yyyy")
    .toFormatter()

/**
 * Provided as LocalTextStyle inside OrderDetails, so the Text calls there render grey at 14sp
 * without their own style arguments.
 */
private val OrderDetailsTextStyle = TextStyle(
    color = MedGrey,
    fontSize = 14.sp
)

@Composable
fun ReviewScreen(
    reviewViewModel: ReviewViewModel,
    onComplete: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Held with remember, so the flag survives recomposition. It is reset only when the dialog is
    // dismissed.
    var showSuccessDialog by remember {
        mutableStateOf(false)
    }

    val comment by reviewViewModel.comment.collectAsState()
    val busy by reviewViewModel.isBusy().collectAsState()
    val ready by reviewViewModel.isReady.collectAsState()
    val order by reviewViewModel.order.collectAsState()
    val rating by reviewViewModel.rating.collectAsState()

    // Handle on complete event
    LaunchedEffect(KEY_ON_COMPLETE_EVENT) {
        // launchIn(this) ties collection to the effect's coroutine, so it is cancelled when
        // ReviewScreen leaves composition. Every emission sets the flag, and the value carried by
        // the event is ignored.
        reviewViewModel.onCompleteEvent
            .onEach {
                showSuccessDialog = true
            }
            .launchIn(this)
    }

    // The layout is not built until ready is true, so the content never renders before the view
    // model has set up its state.
    if (!ready) {
        Surface(Modifier.fillMaxSize()) {}
    } else {
        BusyOverlayContainer(isBusy = busy) {
            // Rating changes and submit clear focus first, which dismisses the comment field's
            // focus before the action. Comment edits do not clear focus, so typing keeps the field
            // focused.
            ReviewScreen(
                order = order,
                comment = comment,
                onCommentChange = {
                    reviewViewModel.onCommentChange(it)
                },
                rating = rating,
                onRatingChange = {
                    focusManager.clearFocus()
                    reviewViewModel.onRatingChange(it)
                },
                onSubmitClick = {
                    focusManager.clearFocus()
                    reviewViewModel.onSubmit()
                }
            )
        }
    }

    // Success dialog
    if (showSuccessDialog) {
        // Dismissing calls onComplete, then hides the dialog by resetting the flag.
        ReviewSuccessDialog {
            onComplete()
            showSuccessDialog = false
        }
    }
}

/**
 * Stateless layout driven only by its parameters, which lets the preview render it without a view
 * model. scrollState defaults to a remembered state, and onSubmitClick comes last so it can be a
 * trailing lambda.
 */
@Composable
private fun ReviewScreen(
    order: Order?,
    comment: String,
    onCommentChange: (String) -> Unit,
    rating: Int,
    onRatingChange: (Int) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
    onSubmitClick: () -> Unit
) {
    Scaffold(topBar = {
        ReviewToolbar()
    }) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the scrolling area all height the button does not use, so
            // SubmitButton stays below it and never scrolls away. Because padding comes after
            // verticalScroll, the 16dp inset scrolls with the content.
            SidelineContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(16.dp)
            ) {
                Content(
                    order = order,
                    comment = comment,
                    onCommentChange = onCommentChange,
                    rating = rating,
                    onRatingChange = onRatingChange
                )
            }

            SubmitButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSubmitClick
            )
        }
    }
}

@Composable
internal fun ReviewToolbar() {
    AppTopAppBar(
        title = stringResource(id = R.string.review_title)
    )
}

@Composable
private fun Content(
    order: Order?,
    comment: String,
    onCommentChange: (String) -> Unit,
    rating: Int,
    onRatingChange: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // With a null order, the details and spacer are skipped and only rating and comment are
        // shown. Otherwise spacedBy also puts 16dp on each side of the Spacer, so the gap before
        // RatingField is 16 + 16 + 16 = 48dp.
        if (order != null) {
            OrderDetails(order)
            Spacer(Modifier.height(16.dp))
        }

        RatingField(
            value = rating,
            onChange = onRatingChange
        )

        CommentTextField(
            value = comment,
            onChange = onCommentChange
        )
    }
}

@Composable
private fun OrderDetails(order: Order) {
    Column {
        Text(
            text = stringResource(id = R.string.review_order_details_label),
            fontSize = 16.sp
        )

        // Everything in this block inherits OrderDetailsTextStyle through LocalTextStyle.
        CompositionLocalProvider(LocalTextStyle provides OrderDetailsTextStyle) {
            Text(order.address.line1)
            Text(order.address.line2)

            Spacer(Modifier.height(16.dp))

            CarModelText(car = order.car)

            // Only the date part of details.time is shown, through dateFormatter.
            Text(dateFormatter.format(order.details.time))

            ServiceTypeText(serviceType = order.details.serviceType)
        }
    }
}

@Composable
private fun RatingField(
    value: Int,
    onChange: (Int) -> Unit
) {
    LabelledField(
        label = {
            Text(stringResource(id = R.string.review_rating_label))
        }
    ) {
        LabelledFieldContent {
            // The current rating value and the change callback pass straight through, so the shown
            // rating is whatever the caller holds.
            Rating(
                value = value,
                onChange = onChange
            )
        }
    }
}

@Composable
private fun CommentTextField(
    value: String,
    onChange: (String) -> Unit
) {
    // singleLine = false lets a long comment wrap across several lines.
    LabelledTextField(
        value = value,
        label = stringResource(id = R.string.review_comment_label),
        onValueChange = onChange,
        singleLine = false
    )
}

@Composable
private fun SubmitButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The padding is added after the caller's modifier, so with fillMaxWidth the button spans the
    // width with a 16dp inset on every side.
    LargeButton(
        modifier = modifier.padding(16.dp),
        onClick = onClick
    ) {
        Text(stringResource(id = R.string.review_submit_button))
    }
}

@Preview
@Composable
private fun ContentPreview() {
    // Sample order with placeholder values, used only to render the details block in the preview.
    val order = Order(
        id = 0,
        address = Address(
            country = "Country",
            city = "City",
            postalCode = "Postal Code",
            province = "A",
            street = "# Street"
        ),
        car = Car(
            brand = "Brand",
            model = "Model",
            plateNumber = "Plate",
            carClass = CarClass.COMPACT
        ),
        coordinates = Coordinates(
            latitude = .0,
            longitude = .0
        ),
        details = OrderDetails(
            comment = "Comment",
            serviceType = ServiceType.LUXURY,
            time = LocalDateTime.of(2022, 7, 1, 12, 0),
            priceCents = 1000,
            paymentType = PaymentType.CARD,
            promoCode = "Promo",
            discountPercentage = 0
        ),
        user = User(
            name = "Name",
            phone = "Phone"
        )
    )

    EvveNorTheme {
        // Calls the stateless overload with an empty comment, rating 0 and no-op callbacks, using
        // the default scroll state.
        ReviewScreen(
            order = order,
            comment = "",
            onCommentChange = {},
            rating = 0,
            onRatingChange = {},
            onSubmitClick = {}
        )
    }
}
