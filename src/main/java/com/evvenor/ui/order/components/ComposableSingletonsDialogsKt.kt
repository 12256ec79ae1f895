/*
 * Supplies the text content for the place-order dialogs as composable lambdas held in object
 * fields, so each lambda is created once and the same instance is reused wherever a dialog needs
 * it. Button lambdas take RowScope as receiver, which is the shape Compose Material uses for
 * button content. Title and message lambdas take no receiver. Every lambda reads its string
 * resource when it is composed, so the text follows the current locale and configuration. The
 * object holds no state, and its fields can be read in any order.
 */
package com.evvenor.ui.order.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R

internal object ComposableSingletonsDialogsKt {
    /**
     * orderConfirmationOkButtonText, validPromoCodeOkButtonText, paymentCancelledOkButtonText,
     * paymentFailedOkButtonText and paymentSuccessOkButtonText are identical OK labels. Changing the
     * string for one dialog means changing it in each copy.
     */
    internal val orderConfirmationOkButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    /**
     * Title and message are separate slots for the confirmation dialog, the only dialog here that
     * has a title lambda.
     */
    internal val orderConfirmationTitle: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_confirmation_title)
            )
        }

    internal val orderConfirmationMessage: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_confirmation_message)
            )
        }

    /**
     * Proceed and cancel form the only two-button pair here, for the invalid promo code dialog.
     */
    internal val invalidPromoCodeProceedButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.proceed)
        )
    }

    internal val invalidPromoCodeCancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.cancel)
        )
    }

    /**
     * The invalid promo code dialog has a message but no title, and its buttons use the proceed
     * and cancel lambdas above.
     */
    internal val invalidPromoCodeMessage: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_promo_code_invalid_message)
            )
        }

    /**
     * For the valid promo code dialog this object holds only the OK label, with no title or
     * message.
     */
    internal val validPromoCodeOkButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    internal val paymentCancelledOkButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    /**
     * The cancelled, failed and success payment outcomes each pair an OK label with a message and
     * have no title.
     */
    internal val paymentCancelledMessage: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_payment_cancelled_message)
            )
        }

    internal val paymentFailedOkButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    internal val paymentFailedMessage: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_payment_failed_message)
            )
        }

    internal val paymentSuccessOkButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.ok)
        )
    }

    internal val paymentSuccessMessage: @Composable () -> Unit =
        {
            Text(
                stringResource(id = R.string.place_order_payment_success_message)
            )
        }
}
