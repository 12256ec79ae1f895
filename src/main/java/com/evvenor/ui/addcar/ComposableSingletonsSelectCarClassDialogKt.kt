/*
 * Holds one composable that shows the car class dialog content with a selection callback that does
 * nothing.
 */
package com.evvenor.ui.addcar

import androidx.compose.runtime.Composable

object ComposableSingletonsSelectCarClassDialogKt {
    internal val sampleSelectCarClassDialogContent: @Composable () -> Unit = {
        SelectCarClassDialogContent(onSelect = {})
    }
}
