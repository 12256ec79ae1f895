/*
 * Stores composable lambdas as properties of a single object, so each one is built once and the
 * same instance can be handed to the add-car screen wherever it needs the save button text, the
 * class label or a filled-in sample screen.
 */
package com.evvenor.ui.addcar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R
import com.evvenor.ui.components.UppercaseText

object ComposableSingletonsAddCarScreenKt {
    /**
     * The string resource is read when the lambda is composed, so the text follows the current
     * configuration's locale.
     */
    internal val saveButtonText: @Composable () -> Unit = {
        Text(stringResource(R.string.add_car_save_button))
    }

    internal val carClassLabel: @Composable () -> Unit = {
        UppercaseText(stringResource(R.string.add_car_class_label))
    }

    // Screen filled with fixed sample values and no-op callbacks
    internal val sampleAddCarScreen: @Composable () -> Unit = {
        AddCarScreen(
            brand = "BMW",
            onBrandChange = {},
            carClass = null,
            onCarClassClick = {},
            onBackPressed = null,
            onModelChange = {},
            model = "",
            onPlateNumberChange = {},
            onSaveClick = {},
            saveEnabled = false,
            plateNumber = "",
        )
    }
}
