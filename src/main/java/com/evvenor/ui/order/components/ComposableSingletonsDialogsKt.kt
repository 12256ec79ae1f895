package com.evvenor.ui.order.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R

/**
 * Every lambda here captures nothing, so one shared instance can serve each call site. Adding a
 * captured value would break that sharing. Text is read through stringResource, so it follows the
 * current locale.
 */
internal object ComposableSingletonsDialogsKt {
    /**
     * lambda_1, lambda_7, lambda_8, lambda_10 and lambda_12 are identical OK labels. Changing the
     * string for one dialog means changing it in each copy.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    /**
     * Title and message slots take no receiver, while button slots run in RowScope. The two kinds
     * cannot be swapped.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_confirmation_title)
            )
        }

    internal val lambda_3: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_confirmation_message)
            )
        }

    /**
     * Proceed and cancel form the only two-button pair here, which matches the confirmation title
     * and message above.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.proceed)
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.cancel)
        )
    }

    internal val lambda_6: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_promo_code_invalid_message)
            )
        }

    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    internal val lambda_9: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_payment_cancelled_message)
            )
        }

    internal val lambda_10: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    internal val lambda_11: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_payment_failed_message)
            )
        }

    internal val lambda_12: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    internal val lambda_13: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_payment_success_message)
            )
        }
}
