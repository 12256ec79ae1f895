/*
 * Draws a text field whose text is owned by the caller, with an optional uppercase label above, an
 * optional prefix slot and trailing action beside it, and a divider below; previews follow. The
 * text always comes from [value], while a local TextFieldValue keeps the cursor and selection
 * between recompositions. Each edit is first stored locally and then passed to the caller only
 * when the text itself changed. The placeholder shows while [value] is empty, and it shares a
 * faded colour with the prefix.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.theme.Grey

/**
 * Lays out a Column: the label if present, then a Row holding the prefix, the field and the
 * action, then a divider. Most parameters are passed unchanged to BasicTextField.
 */
@Composable
fun LabelledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    action: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    enabled: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    label: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    placeholder: String? = null,
    prefixPlaceholder: @Composable (() -> Unit)? = null,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Keeps selection and composition across recompositions while the text follows [value]
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(value)) }
    // The caller's [value] replaces the stored text on every recomposition, but the stored
    // selection is kept. For example, after typing "a" into an empty field, the state holds "a"
    // with the cursor at 1, and the caller hands back "a".
    val textFieldValue = textFieldValueState.copy(text = value)

    // Always takes the enabled text colour at 20% alpha, even when the field is disabled. The
    // placeholder text and the prefix style both use it.
    val placeholderColor = colors.textColor(true).value.copy(alpha = 0.2f)

    val prefixTextStyle = MaterialTheme.typography.subtitle1.copy(color = placeholderColor)

    Column(modifier = modifier) {
        // Shows the label only when it is non-null and non-empty, so the !! below cannot meet
        // null.
        if (label.isNullOrEmpty().not()) {
            Text(
                text = label!!.uppercase(),
                color = Grey,
                style = MaterialTheme.typography.caption
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The prefix lambda renders with subtitle1 in the placeholder colour, so a plain Text
            // inside it matches the placeholder's look.
            if (prefixPlaceholder != null) {
                ProvideTextStyle(prefixTextStyle, prefixPlaceholder)
            }
            // The weight of 1 lets the field take all the row width that the prefix and action
            // leave free. The local state is updated for every change, including cursor moves, so
            // the selection survives the next copy.
            BasicTextField(
                value = textFieldValue,
                onValueChange = {
                    textFieldValueState = it
                    if (value != it.text) {
                        // Called only for text changes. Moving the cursor inside "abc" yields a
                        // new selection with the same text, so the caller is not notified.
                        onValueChange(it.text)
                    }
                },
                modifier = Modifier
                    .weight(weight = 1f),
                enabled = enabled,
                readOnly = readOnly,

                textStyle = MaterialTheme.typography.subtitle1
                    .copy(color = colors.textColor(enabled).value),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(colors.cursorColor(false).value),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    ) {
                        // Tests the caller's [value], not the local state. A null placeholder
                        // draws an empty Text. The placeholder is composed first, so the inner
                        // field draws over it in the same Box.
                        if (value.isEmpty()) {
                            Text(
                                text = placeholder ?: "",
                                color = placeholderColor
                            )
                        }
                        innerTextField()
                    }
                }
            )

            // The action comes after the weighted field, so it keeps its own width at the row's
            // end.
            if (action != null) {
                action()
            }
        }

        // The divider spans the Column's width under the label, prefix, field and action.
        BasicDivider()
    }
}


/**
 * Shows a bare BasicTextField with a fixed empty value and a no-op callback, so typing in the
 * preview changes nothing.
 */
@Preview(name = "Blank")
@Composable
private fun DefaultTextFieldPreview() {
    EvveNorTheme {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)) {
            BasicTextField(
                value = TextFieldValue(""),
                onValueChange = { },
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.subtitle1
                    .copy(color = TextFieldDefaults.textFieldColors().textColor(true).value),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {

                        innerTextField()
                    }
                })
            BasicDivider()
        }
    }
}

/**
 * An empty value here makes LabelledTextField show its placeholder.
 */
@Preview(name = "Placeholder")
@Composable
private fun DefaultTextFieldPlaceholderPreview() {
    EvveNorTheme() {
        LabelledTextField(value = "", onValueChange = {}, placeholder = "Placeholder")
    }
}

/**
 * Builds a prefix by hand from a Grey "+43" Text beside a Material TextField. Its background and
 * indicator colours are transparent, so only the text, placeholder and cursor show above the
 * divider.
 */
@Preview(name = "Prefix placeholder")
@Composable
private fun DefaultTextFieldWithPrefixPreview() {
    EvveNorTheme {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)) {
            Row {
                Text(
                    text = "+43",
                    color = Grey,
                    style = MaterialTheme.typography.subtitle1
                )

                TextField(
                    value = "",
                    onValueChange = { },
                    placeholder = {
                        Text(
                            text = "Placeholder",
                            color = Grey,
                            style = MaterialTheme.typography.subtitle1
                        )
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = MaterialTheme.colors.primary,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent
                    )
                )
            }
            BasicDivider()
        }
    }

}
