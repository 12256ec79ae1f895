/*
 * Holds composable lambdas for the place-order form. The uppercase section labels for car, time,
 * service type and payment type each pass a string resource to UppercaseText when composed. The
 * sample fields are built with fixed arguments and no-op callbacks, so taps and edits on them
 * change nothing.
 */
package com.evvenor.ui.order.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.ui.components.UppercaseText
import java.time.LocalDateTime

internal object ComposableSingletonsFieldsKt {
    internal val carLabel: @Composable () -> Unit =
        {
            UppercaseText(
                stringResource(id = R.string.place_order_car_label)
            )
        }

    internal val timeLabel: @Composable () -> Unit =
        {
            UppercaseText(
                stringResource(id = R.string.place_order_time_label)
            )
        }

    internal val serviceTypeLabel: @Composable () -> Unit =
        {
            UppercaseText(
                stringResource(id = R.string.place_order_service_type_label)
            )
        }

    internal val paymentTypeLabel: @Composable () -> Unit =
        {
            UppercaseText(
                stringResource(id = R.string.place_order_payment_type_label)
            )
        }

    /**
     * A fixed LocalDateTime makes the sample show the same time on every composition, instead of
     * following the clock.
     */
    internal val sampleConvenientTimeField: @Composable () -> Unit = {
        ConvenientTimeField(
            dateTime = LocalDateTime.of(2022, 7, 1, 12, 0),
            onChange = {}
        )
    }

    /**
     * ServiceTypeField gets no change callback, unlike the other sample fields.
     */
    internal val sampleServiceTypeField: @Composable () -> Unit = {
        ServiceTypeField(serviceType = ServiceType.LUXURY)
    }

    internal val samplePaymentTypeField: @Composable () -> Unit = {
        PaymentTypeField(isCashPayment = false, onChange = {})
    }

    internal val sampleMessageField: @Composable () -> Unit = {
        MessageField(
            value = "",
            onChange = {}
        )
    }

    /**
     * onDone is also a no-op, so finishing input in this sample triggers nothing.
     */
    internal val samplePromoCodeField: @Composable () -> Unit = {
        PromoCodeField(
            value = "Value",
            onChange = {},
            onDone = {}
        )
    }
}
