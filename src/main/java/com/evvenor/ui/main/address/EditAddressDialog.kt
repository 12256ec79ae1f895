/*
 * Shows a modal dialog for editing a street address and hands the edited text back to the caller.
 * EditAddressDialog wraps EditAddressDialogContent in a Dialog and adds focus clearing and
 * dismissal to its cancel and submit callbacks. EditAddressDialogContent keeps the text being
 * edited in its own state, seeded from initialValue. The street field writes to that state, and
 * the Change button passes the current text upward. The smaller composables only render text, the
 * input field and the buttons.
 */
package com.evvenor.ui.main.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.evvenor.R
import com.evvenor.ui.components.LabelledTextField
import com.evvenor.ui.theme.EvveNorTheme

@Composable
fun EditAddressDialog(
    initialValue: String,
    onDismissRequest: () -> Unit,
    onSubmit: (String) -> Unit,
) {

    val focusManager = LocalFocusManager.current

    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Both buttons clear focus first, which closes the keyboard. On submit, onSubmit receives
        // the text before onDismissRequest runs, so the caller has the new value before it is
        // asked to hide the dialog. Tapping outside the dialog or pressing back calls
        // onDismissRequest directly, which skips both focus clearing and submission.
        EditAddressDialogContent(
            initialValue = initialValue,
            onCancelClick = {
                focusManager.clearFocus()
                onDismissRequest()
            },
            onSubmitClick = {
                focusManager.clearFocus()
                onSubmit(it)
                onDismissRequest()
            },
        )
    }
}

@Composable
internal fun EditAddressDialogContent(
    initialValue: String,
    onCancelClick: () -> Unit,
    onSubmitClick: (String) -> Unit,
) {

    // Because remember has no key, initialValue is read only on first composition. If the caller
    // passes a new initialValue while the dialog is shown, the field keeps its current text.
    // Cancelling discards the edits, since they live only in this state.
    var value by remember { mutableStateOf(initialValue) }

    Surface(
        shape = MaterialTheme.shapes.medium,
    ) {
        Column {
            // paddingFromBaseline puts the title's first text baseline 40dp below the top, rather
            // than padding its bounding box.
            Box(
                modifier = Modifier
                    .paddingFromBaseline(top = 40.dp)
                    .padding(horizontal = 24.dp)
            ) {
                EditAddressDialogTitle()
            }
            Column(
                modifier = Modifier
                    .paddingFromBaseline(top = 36.dp)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                DescriptionText()
                StreetInput(
                    value = value,
                    onChange = { value = it },
                )
            }
            // fillMaxWidth followed by wrapContentWidth(Alignment.End) stretches the row across
            // the dialog and then packs both buttons against its right edge.
            Row(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .padding(8.dp)
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                CancelButton(onClick = { onCancelClick() })
                // The lambda reads value when the button is clicked, so it passes the latest typed
                // text unchanged, even when that text is empty.
                ChangeButton(onClick = { onSubmitClick(value) })
            }
        }
    }
}

@Composable
private fun EditAddressDialogTitle() {
    Text(
        text = stringResource(R.string.edit_address_title),
        style = MaterialTheme.typography.h6,
    )
}

@Composable
private fun DescriptionText() {
    Text(
        text = stringResource(R.string.edit_address_change_street_description),
        style = MaterialTheme.typography.body1,
    )
}

@Composable
private fun StreetInput(
    value: String,
    onChange: (String) -> Unit,
) {

    val focusManager = LocalFocusManager.current

    // The Done key only clears focus; it does not submit. Submitting still needs the Change
    // button.
    LabelledTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done,
        ),
        singleLine = true,
    )
}

@Composable
private fun CancelButton(
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
    ) {
        Text(text = stringResource(R.string.cancel))
    }
}

@Composable
private fun ChangeButton(
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
    ) {
        Text(text = stringResource(R.string.address_change))
    }
}

// Previews

@Preview
@Composable
private fun EditAddressDialogContentPreview() {
    // Preview of the content only, without the Dialog window, so it renders inline with a sample
    // initial value and no-op callbacks.
    EvveNorTheme {
        EditAddressDialogContent(
            initialValue = "5215 Vietnam",
            onCancelClick = {},
            onSubmitClick = {},
        )
    }
}
