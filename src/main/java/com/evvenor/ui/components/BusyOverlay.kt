/*
 * Wraps screen content in a full-size box and, while a busy flag is set, draws a tinted layer with
 * a centered spinner on top that absorbs taps. BusyOverlayContainer emits the content first and
 * the overlay second, so the overlay stacks above it. The interaction source is created once there
 * and handed down to the overlay.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.theme.overlay

@Suppress("FunctionNaming")
@Composable
fun BusyOverlayContainer(
    isBusy: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.overlay,
    indicatorColor: Color = MaterialTheme.colors.primary,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered so the same source survives recompositions as isBusy toggles.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        // Must follow content(), because later Box children draw above earlier ones; if it came
        // first, the content would cover the overlay.
        BusyOverlay(
            show = isBusy,
            interactionSource = interactionSource,
            backgroundColor = backgroundColor,
            indicatorColor = indicatorColor,
        )
    }
}

@Suppress("FunctionNaming")
@Composable
private fun BusyOverlay(
    show: Boolean,
    interactionSource: MutableInteractionSource,
    backgroundColor: Color = MaterialTheme.colors.overlay,
    indicatorColor: Color = MaterialTheme.colors.primary,
) {
    // When false nothing is emitted, so the content underneath gets input normally.
    if (show) {
        // With indication set to null, absorbed taps show no ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = backgroundColor)
                // Swallows clicks so the content underneath can't be used while busy
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {},
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = indicatorColor)
        }
    }
}

@Suppress("FunctionNaming")
@Preview
@Composable
private fun BusyOverlayPreview() {
    EvveNorTheme {
        // Renders only the themed spinner, not the container.
        CircularProgressIndicator()
    }
}
