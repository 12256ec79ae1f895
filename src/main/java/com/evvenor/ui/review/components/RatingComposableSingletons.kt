package com.evvenor.ui.review.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Holds fixed composable lambdas built once in init. They must be assigned before use, or lateinit
 * access throws.
 */
internal object RatingComposableSingletons {
    lateinit var lambda1: @Composable () -> Unit
    lateinit var lambda2: @Composable () -> Unit
    lateinit var lambda3: @Composable () -> Unit

    init {
        // Keeps the rating in local remembered state, so tapping stars updates the display without
        // any outside owner.
        lambda1 = {
            var currentRating by remember { mutableStateOf(0) }
            Rating(
                value = currentRating,
                onChange = { currentRating = it }
            )
        }
        // Star clicks are no-ops here, so selection never changes.
        lambda2 = {
            Star(
                isChecked = true,
                onClick = {}
            )
        }
        lambda3 = {
            Star(
                isChecked = false,
                onClick = {}
            )
        }
    }

}
