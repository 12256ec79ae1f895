/*
 * Alert dialogs for the order flow's outcomes: order created, promo code rejected or accepted, and
 * payment cancelled, failed or succeeded. Each one takes callbacks and wires them to its buttons
 * and to the dismiss request, which fires on a back press or a tap outside the dialog. Fixed texts
 * come from ComposableSingletonsDialogsKt. The promo dialogs build their title from the code
 * passed in, and the valid one also builds its body that way. No dialog keeps state, so the caller
 * decides when each one is shown.
 */
package com.evvenor.ui.order.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.evvenor.domain.orders.models.PromoCode

/**
 * Shown once a cash order is created; OK calls onDismiss.
 */
@Composable
fun OrderSuccessDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.orderConfirmationOkButtonText) },
        title = ComposableSingletonsDialogsKt.orderConfirmationTitle,
        text = ComposableSingletonsDialogsKt.orderConfirmationMessage,
    )
}

/**
 * Proceed closes the dialog and runs onConfirm (order without the code); cancel only closes it.
 */
@Composable
fun PromoCodeInvalidDialog(promoCode: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // A back press or outside tap only calls onDismiss; onConfirm runs only from the proceed
    // button, and only after onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
                content = ComposableSingletonsDialogsKt.invalidPromoCodeProceedButtonText
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.invalidPromoCodeCancelButtonText) },
        title = { Text(promoCode) },
        text = ComposableSingletonsDialogsKt.invalidPromoCodeMessage,
    )
}

/**
 * Shows the accepted code and its discount; OK runs onConfirm.
 */
@Composable
fun PromoCodeValidDialog(promoCode: PromoCode, onConfirm: () -> Unit) {
    // onConfirm is the dismiss request too, so closing this dialog any way counts as confirming; a
    // code with discountPercent 15 shows "-15%".
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = { TextButton(onClick = onConfirm, content = ComposableSingletonsDialogsKt.validPromoCodeOkButtonText) },
        title = { Text(promoCode.code) },
        text = { Text("-${promoCode.discountPercent}%") },
    )
}

/**
 * No title here: just a message and one OK button, and both it and dismissal call onDismiss; the
 * two payment dialogs below have the same shape.
 */
@Composable
fun PaymentCancelledDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.paymentCancelledOkButtonText) },
        text = ComposableSingletonsDialogsKt.paymentCancelledMessage,
    )
}

@Composable
fun PaymentFailedDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.paymentFailedOkButtonText) },
        text = ComposableSingletonsDialogsKt.paymentFailedMessage,
    )
}

@Composable
fun PaymentSuccessDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.paymentSuccessOkButtonText) },
        text = ComposableSingletonsDialogsKt.paymentSuccessMessage,
    )
}
