/*
 * Builds a modal success alert whose single OK button calls the caller's dismiss callback.
 */
package com.evvenor.ui.review.components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.evvenor.R

@Composable
fun ReviewSuccessDialog(onDismissRequest: () -> Unit) {
    // Back press and outside taps are disabled below, so the OK button is what fires
    // onDismissRequest; the dialog stays until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onDismissRequest)
            {
                Text(stringResource(R.string.ok))
            }
        },
        text = {
            Text(text = stringResource(R.string.review_success_dialog_message))
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}
