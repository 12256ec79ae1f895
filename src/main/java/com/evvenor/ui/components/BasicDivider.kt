package com.evvenor.ui.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

/**
 * Thin full-width line that separates fields.
 */
@Composable
fun BasicDivider() {
    // Material defaults for thickness and colour, so every divider looks the same.
    Divider()
}
