package com.evvenor.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shows the text upper-cased, so labels can keep their resource strings in normal case.
 */
@Composable
fun UppercaseText(text: String) {
    // uppercase() uses the root locale, so the device language never changes the casing.
    Text(text = text.uppercase())
}
