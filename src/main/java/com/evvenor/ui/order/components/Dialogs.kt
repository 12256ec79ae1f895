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
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.lambda_1) },
        title = ComposableSingletonsDialogsKt.lambda_2,
        text = ComposableSingletonsDialogsKt.lambda_3,
    )
}

/**
 * Proceed closes the dialog and runs onConfirm (order without the code); cancel only closes it.
 */
@Composable
fun PromoCodeInvalidDialog(promoCode: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm()
                },
                content = ComposableSingletonsDialogsKt.lambda_4
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.lambda_5) },
        title = { Text(promoCode) },
        text = ComposableSingletonsDialogsKt.lambda_6,
    )
}

/**
 * Shows the accepted code and its discount; OK runs onConfirm.
 */
@Composable
fun PromoCodeValidDialog(promoCode: PromoCode, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = { TextButton(onClick = onConfirm, content = ComposableSingletonsDialogsKt.lambda_7) },
        title = { Text(promoCode.code) },
        text = { Text("-${promoCode.discountPercent}%") },
    )
}

@Composable
fun PaymentCancelledDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.lambda_8) },
        text = ComposableSingletonsDialogsKt.lambda_9,
    )
}

@Composable
fun PaymentFailedDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.lambda_10) },
        text = ComposableSingletonsDialogsKt.lambda_11,
    )
}

@Composable
fun PaymentSuccessDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsDialogsKt.lambda_12) },
        text = ComposableSingletonsDialogsKt.lambda_13,
    )
}
