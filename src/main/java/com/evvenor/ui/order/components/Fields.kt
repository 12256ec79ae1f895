/*
 * Composable rows of an order form: a car row with a tap target, a date-and-time row edited
 * through platform dialogs, a read-only service type row, a cash/card switch row, and message and
 * promo code text inputs. Each row holds no state of its own. It shows the value passed in and
 * reports edits through a callback, so the display changes only after the caller passes the new
 * value back. The two file-level formatters supply the date and time text. Previews at the end
 * render each row under the app theme with fixed sample values.
 */
package com.evvenor.ui.order.components

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evvenor.R
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.ui.components.LabelledField
import com.evvenor.ui.components.LabelledFieldContent
import com.evvenor.ui.components.LabelledTextField
import com.evvenor.ui.components.text.CarModelText
import com.evvenor.ui.components.text.ServiceTypeText
import com.evvenor.ui.theme.EvveNorTheme
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

/**
 * Date text as abbreviated month, day without padding and four-digit year, using the default
 * locale in force when this top-level formatter is built.
 */
private val dateFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendPattern("MMM d, yyyy")
    .toFormatter()

/**
 * Twelve-hour time with minutes and an AM/PM marker, for example 14:05 becomes "2:05 PM".
 */
private val timeFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendPattern("h:mm a")
    .toFormatter()

@Composable
fun CarField(car: Car?, onClick: () -> Unit) {
    LabelledField({ Text(stringResource(R.string.place_order_car_label)) }) {
        // The intrinsic max height lets the link below fill the full row height, so its tap area
        // spans the whole row even when the car text is taller.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabelledFieldContent(Modifier.weight(1f)) {
                CarModelText(car)
            }
            ChooseCarLink(onClick)
        }
    }
}

@Composable
private fun ChooseCarLink(onClick: () -> Unit) {
    // The label is uppercased with the default locale.
    val text = stringResource(R.string.place_order_choose_car).uppercase()

    Text(
        text,
        Modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .wrapContentHeight(Alignment.CenterVertically),
        color = MaterialTheme.colors.primary,
        fontSize = 12.sp,
    )
}

@Composable
fun ConvenientTimeField(
    dateTime: LocalDateTime,
    onChange: (LocalDateTime) -> Unit,
) {
    val context = LocalContext.current

    // Both strings are recomputed only when dateTime changes, not on every recomposition.
    val displayDate = remember(dateTime) { dateFormatter.format(dateTime) }
    val displayTime = remember(dateTime) { timeFormatter.format(dateTime) }

    // Keyed on dateTime, so a new dialog is built with the current date as its start selection and
    // the current hour and minute captured for the result.
    val datePickerDialog = remember(dateTime) {
        // The date picker's months are zero-based. Picking March reports month 2, and +1 turns it
        // into 3. The start value uses monthValue - 1 for the same reason. The time of day is
        // carried over unchanged.
        DatePickerDialog(context, { _, year, month, day ->
            onChange(LocalDateTime.of(year, month + 1, day, dateTime.hour, dateTime.minute))
        }, dateTime.year, dateTime.monthValue - 1, dateTime.dayOfMonth)
            .apply {
                // Days before the moment the dialog is built cannot be picked.
                datePicker.minDate = Instant.now().toEpochMilli()
            }
    }

    val timePickerDialog = remember(dateTime) {
        // Keeps the current date and replaces only hour and minute. The false flag selects a
        // 12-hour picker, matching timeFormatter.
        TimePickerDialog(context, { _, hour, minute ->
            onChange(LocalDateTime.of(dateTime.year, dateTime.month, dateTime.dayOfMonth, hour, minute))
        }, dateTime.hour, dateTime.minute, false)
    }

    LabelledField({ Text(stringResource(R.string.place_order_time_label)) }) {
        Row(
            Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each chip opens its own dialog. Any change comes back only through onChange.
            ClickableText(
                displayDate,
            ) {
                datePickerDialog.show()
            }

            ClickableText(displayTime) {
                timePickerDialog.show()
            }
        }
    }
}

@Composable
private fun ClickableText(
    text: String,
    onClick: () -> Unit
) {
    // Text uses onPrimary over a primary rounded background. Padding comes after background and
    // clickable, so the padding is tinted and tappable too.
    val textColor = MaterialTheme.colors.onPrimary

    Text(
        text,
        Modifier
            .background(MaterialTheme.colors.primary, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = textColor,
    )
}

@Composable
fun ServiceTypeField(serviceType: ServiceType) {
    LabelledField({ Text(stringResource(R.string.place_order_service_type_label)) }) {
        LabelledFieldContent {
            ServiceTypeText(serviceType)
        }
    }
}

@Composable
fun PaymentTypeField(
    isCashPayment: Boolean,
    onChange: (Boolean) -> Unit,
) {
    // The switch on means cash and off means card. The label names whichever is current.
    val labelRes = if (isCashPayment) R.string.place_order_payment_value_cash
    else R.string.place_order_payment_value_card

    LabelledField({ Text(stringResource(R.string.place_order_payment_label)) }) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LabelledFieldContent(Modifier.weight(1f)) {
                Text(stringResource(labelRes))
            }

            // Toggling reports the new Boolean to onChange. The switch stays where it is until the
            // caller passes the updated isCashPayment.
            Switch(isCashPayment, onChange)
        }
    }
}

@Composable
fun MessageField(
    value: String,
    onChange: (String) -> Unit,
) {
    val messageLabel = stringResource(R.string.place_order_message_label)
    val messagePlaceholder = stringResource(R.string.place_order_message_placeholder)

    // ImeAction.Next shows a next key on the keyboard. No keyboardActions are passed here, so that
    // key gets the text field's default handling.
    LabelledTextField(
        value,
        onChange,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        label = messageLabel,
        placeholder = messagePlaceholder,
        singleLine = true,
    )
}

@Composable
fun PromoCodeField(
    value: String,
    onChange: (String) -> Unit,
    onDone: () -> Unit,
) {
    val promoCodeLabel = stringResource(R.string.place_order_promo_code_label)

    // No placeholder is passed, unlike the message field.
    LabelledTextField(
        value,
        onChange,
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        label = promoCodeLabel,
        singleLine = true,
    )
}

@Preview(showBackground = true)
@Composable
private fun CarFieldPreview() {
    // Sample car data, used only to render the preview.
    val car = Car(
        brand = "Brand",
        model = "Model",
        carClass = CarClass.COMPACT,
        plateNumber = "Plate",
    )

    EvveNorTheme {
        CarField(car = car, onClick = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun ConvenientTimeFieldPreview() {
    EvveNorTheme {
        // Uses the current time, so the shown date and time differ between preview renders.
        ConvenientTimeField(LocalDateTime.now(), onChange = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun ServiceTypeFieldPreview() {
    EvveNorTheme {
        // Preview of the read-only row with a fixed service type.
        ServiceTypeField(serviceType = ServiceType.LUXURY)
    }
}

@Preview(showBackground = true)
@Composable
private fun PaymentTypeFieldPreview() {
    EvveNorTheme {
        // Shows the switch on, with the cash label.
        PaymentTypeField(isCashPayment = true, onChange = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun MessageFieldPreview() {
    EvveNorTheme {
        // An empty value previews the placeholder text.
        MessageField(value = "", onChange = {})
    }
}

@Preview(showBackground = true)
@Composable
private fun PromoCodeFieldPreview() {
    EvveNorTheme {
        // Empty value and no-op callbacks, for layout only.
        PromoCodeField(value = "", onChange = {}, onDone = {})
    }
}
