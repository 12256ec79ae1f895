/*
 * Keeps the choose-car screen's composable lambdas as single shared instances, so each reference
 * reuses the same value. Each lambda draws one fixed piece of UI: the delete background, the
 * plate-number label, or a button caption.
 */
package com.evvenor.ui.choosecar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R
import com.evvenor.ui.components.UppercaseText

object ComposableSingletons {
    object ChooseCarScreen {
        internal
        /**
         * Draws the swipe-to-delete background, styled by whether the item is dismissed.
         */
        val carItemDeleteBackground: @Composable (Boolean) -> Unit = {
                isDismissed: Boolean ->
            CarItemDeleteBackground(isDismissed)
        }
        internal
        /**
         * The label string is passed to UppercaseText rather than to a plain Text.
         */
        val plateNumberLabel: @Composable () -> Unit = { UppercaseText(
            stringResource(R.string.choose_car_plate_number_label)
        ) }
        internal
        /**
         * Both button captions read their strings through stringResource, so they follow the
         * current configuration's resources.
         */
        val addCarButtonText: @Composable () -> Unit = {
            Text(text = stringResource(R.string.choose_car_add_car_button))
        }
        internal
        val okButtonText: @Composable () -> Unit = {
            Text(text = stringResource(R.string.ok))
        }
    }
}
