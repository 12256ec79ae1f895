/*
 * Wraps content in MaterialTheme with the app's light palette, typography and shapes; a
 * caller-supplied Colors replaces the whole palette while typography and shapes stay fixed.
 */
package com.evvenor.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Variants reuse their base colors, so variant-styled components match the base ones.
 */
private val AppLightPallet = lightColors(
    primary = Blue,
    primaryVariant = Blue,
    secondary = DarkBlue,
    secondaryVariant = DarkBlue,
    background = Color.White,
    surface = Color.White,
    error = Red,
    onPrimary = Color.White,
    onBackground = Color.Black,
    onSurface = Color.Black,
    onError = Color.White
)

@Composable
fun EvveNorTheme(
    colors: Colors? = null,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors ?: AppLightPallet,
        typography = EvveNorTypography,
        shapes = EvveNorShapes,
        content = content
    )
}
