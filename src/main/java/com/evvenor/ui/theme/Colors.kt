/*
 * Defines fixed ARGB color constants plus two extension colors on Colors that return fixed values
 * regardless of the active palette.
 */
package com.evvenor.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Blue = Color(0xFF60BFE3)
val LightBlue = Color(0xFFA6DDF0)
val DarkBlue = Color(0xFF0088A3)
val Green = Color(0xFF93D529)
val LightGrey = Color(0xFFF2EEEE)
val Grey = Color(0xFF9F9F9F)
val MedGrey = Color(0xFF9A9A9A)
val Red = Color(0xFFFF0000)

val Colors.backgroundLightGrey: Color
    @Composable get() = LightGrey

val Colors.overlay: Color
    /**
     * White at half opacity, so content underneath stays partly visible.
     */
    @Composable get() = Color.White.copy(alpha = 0.5f)
