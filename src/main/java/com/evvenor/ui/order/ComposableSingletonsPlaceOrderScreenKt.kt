package com.evvenor.ui.order

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R

/**
 * Holds composable lambdas as single shared instances, so each use reuses one object rather than
 * building a new lambda every time.
 */
object ComposableSingletonsPlaceOrderScreenKt {
    // Label shown inside the submit button
    internal val submitButtonText: @Composable () -> Unit = {
        Text(stringResource(R.string.place_order_submit_button))
    }

    // Submit button with default modifier and enabled state and a no-op click handler
    internal val sampleSubmitButton: @Composable () -> Unit = {
        SubmitButton(onClick = { })
    }
}
