/*
 * Shows a Material error alert through four overloads that each narrow to the one that draws it.
 * The view-model overload collects the error as state, the resource overload resolves title and
 * message with default strings, and the boolean overload gates on a flag. Dismissing from the
 * view-model path clears the stored error before calling the caller's callback.
 */
package com.evvenor.ui.components.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.evvenor.R
import com.evvenor.ui.ErrorResource
import com.evvenor.ui.ErrorState

@Composable
fun ErrorDialog(viewModel: ErrorState, onDismiss: () -> Unit = {}) {
    // Each new error value recomposes this dialog; null shows nothing.
    val error: ErrorResource? by viewModel.error.collectAsState()

    ErrorDialog(resource = error) {
        // Clearing first sets the error to null, so the dialog leaves on the next recomposition.
        viewModel.clearError()
        onDismiss()
    }
}

@Composable
fun ErrorDialog(resource: ErrorResource?, onDismiss: () -> Unit = {}) {
    resource?.let {
        val context = LocalContext.current
        val message = resource.getMessage(context, R.string.dialog_error_message_default)
        val title = resource.getTitle(context, R.string.dialog_error_title_default)
        ErrorDialog(
            title = title,
            message = message,
            onDismiss = onDismiss,
        )
    }
}

@Composable
fun ErrorDialog(show: Boolean, title: String, message: String, onDismiss: () -> Unit) {
    if (show) {
        ErrorDialog(title, message, onDismiss)
    }
}

@Composable
fun ErrorDialog(title: String, message: String, onDismiss: () -> Unit) {
    // Outside taps are ignored, but back press still calls onDismiss by default.
    val properties = DialogProperties(
        dismissOnClickOutside = false,
    )

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // Uses the platform's built-in OK string.
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) },
        properties = properties,
    )
}
