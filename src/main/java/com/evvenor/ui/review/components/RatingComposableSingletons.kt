/*
 * Holds three sample composables, set once on first access of the object: a rating wired to local
 * state and two fixed stars.
 */
package com.evvenor.ui.review.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object RatingComposableSingletons {
    lateinit var sampleRating: @Composable () -> Unit
    lateinit var sampleFilledStar: @Composable () -> Unit
    lateinit var sampleEmptyStar: @Composable () -> Unit

    init {
        // currentRating starts at 0, is kept across recomposition by remember, and takes each
        // value that onChange reports.
        sampleRating = {
            var currentRating by remember { mutableStateOf(0) }
            Rating(
                value = currentRating,
                onChange = { currentRating = it }
            )
        }
        // The empty onClick keeps this star checked.
        sampleFilledStar = {
            Star(
                isChecked = true,
                onClick = {}
            )
        }
        sampleEmptyStar = {
            Star(
                isChecked = false,
                onClick = {}
            )
        }
    }

}
