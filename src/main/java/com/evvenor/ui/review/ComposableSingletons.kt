/*
 * Holds review-screen composable lambdas as fields of one object, so each lambda is created once
 * and callers reuse that same instance instead of building a new one on each call. Each lambda
 * draws one piece of the review UI: the loading indicator, the toolbar, the title, the rating
 * label or the submit button text.
 */
package com.evvenor.ui.review

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evvenor.R
import com.evvenor.ui.components.UppercaseText

/**
 * Shared composable lambdas used by the review screen.
 */
internal object ComposableSingletons {
    /**
     * fillMaxSize takes all available space, then wrapContentSize lets the indicator keep its own
     * size and centers it within that space.
     */
    internal val progressIndicator: @Composable () -> Unit = { CircularProgressIndicator(Modifier.fillMaxSize().wrapContentSize(Alignment.Center)) }

    internal val reviewToolbar: @Composable () -> Unit = { ReviewToolbar() }

    /**
     * The text is looked up each time the lambda composes, so it follows the current locale.
     */
    internal val reviewTitle: @Composable () -> Unit = { Text(text = stringResource(R.string.review_title)) }

    internal val ratingLabel: @Composable () -> Unit = { UppercaseText(text = stringResource(R.string.review_rating_label)) }

    internal val submitButtonText: @Composable () -> Unit = { Text(text = stringResource(R.string.review_submit_button)) }
}
