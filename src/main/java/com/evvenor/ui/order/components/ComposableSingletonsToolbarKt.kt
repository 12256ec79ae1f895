/*
 * Holds a sample PlaceOrderToolbar whose back and prices callbacks do nothing.
 */
package com.evvenor.ui.order.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsToolbarKt {
    internal val samplePlaceOrderToolbar: @Composable () -> Unit = {
        PlaceOrderToolbar(
            onBackClick = {},
            onPricesClick = {}
        )
    }
}
