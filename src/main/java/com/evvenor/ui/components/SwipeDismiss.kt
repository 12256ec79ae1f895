package com.evvenor.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * One value sets both the exit animation and the delay before the callback, so the two stay in
 * step.
 */
private const val DISMISS_ANIMATION_MILLIS = 300

/**
 * Swiping the content from end to start dismisses it: it shrinks away, then onDismiss gets the
 * item.
 */
@Composable
fun <T> AnimatedSwipeDismiss(
    item: T,
    background: @Composable (isDismissed: Boolean) -> Unit,
    onDismiss: (T) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (isDismissed: Boolean) -> Unit,
) {
    // Always removes on dismiss: the row animates out before onDismiss gets the item.
    SwipeDismiss(item, true, modifier, background, onDismiss, content)
}

/**
 * Swiping the content from end to start deletes the item through onDelete; when the swipe is
 * destructive the row shrinks away first, otherwise it slides back.
 */
@Composable
fun <T> SwipeToDeleteContainer(
    item: T,
    isSwipeDestructive: Boolean,
    onDelete: (T) -> Unit,
    background: @Composable (isDismissed: Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // The content here never sees the dismissed flag.
    SwipeDismiss(item, isSwipeDestructive, Modifier, background, onDelete) { content() }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun <T> SwipeDismiss(
    item: T,
    removeOnDismiss: Boolean,
    modifier: Modifier,
    background: @Composable (isDismissed: Boolean) -> Unit,
    onDismiss: (T) -> Unit,
    content: @Composable (isDismissed: Boolean) -> Unit,
) {
    // Keyed by the item, so a row slot reused for another item starts undismissed.
    val state = remember(item) { DismissState(DismissValue.Default) }
    val isDismissed = state.isDismissed(DismissDirection.EndToStart)
    // Keyed on isDismissed as well, so the effect reruns when a swipe completes. The rerun after a
    // reset back to false does nothing.
    LaunchedEffect(item, isDismissed) {
        if (isDismissed) {
            // Waits out the 300ms exit animation, so the row is gone before the caller drops the
            // item.
            if (removeOnDismiss) delay(DISMISS_ANIMATION_MILLIS.toLong())
            onDismiss(item)
            // A non-destructive swipe snaps the row back so it can be swiped again. Without the
            // reset it would stay dismissed.
            if (!removeOnDismiss) state.reset()
        }
    }
    // Hidden only after a destructive swipe. Otherwise the row stays visible while its state
    // resets.
    AnimatedVisibility(
        visible = !(isDismissed && removeOnDismiss),
        exit = shrinkVertically(tween(DISMISS_ANIMATION_MILLIS)) + fadeOut(tween(DISMISS_ANIMATION_MILLIS)),
    ) {
        // Only end to start is allowed, the same direction that isDismissed checks.
        SwipeToDismiss(
            state = state,
            modifier = modifier,
            directions = setOf(DismissDirection.EndToStart),
            background = { background(isDismissed) },
            dismissContent = { content(isDismissed) },
        )
    }
}
