// Stand-in for com.stripe.android.paymentsheet.PaymentSheet of the Stripe Android SDK, which is
// not used here (its services cannot be reached and part of its runtime is not served). No sheet
// is shown and nothing is charged: each presentation answers unpaid (Failed) through the result
// callback, unless a test has set nextResult.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class PaymentSheet(
    activity: ComponentActivity,
    private val callback: (PaymentSheetResult) -> Unit,
) {
    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
    )

    class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String,
    )

    /**
     * Answers once, on the main thread after this call returns, as a closed sheet would: with
     * nextResult if a test set it (then cleared), else Failed.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        /**
         * Secret and configuration are ignored; Stripe would show a sheet and confirm with them.
         */
        val result = nextResult ?: PaymentSheetResult.Failed(
            IllegalStateException("Payment is not available: billing is a stand-in")
        )
        nextResult = null
        Handler(Looper.getMainLooper()).post { callback(result) }
    }

    companion object {
        /** Set only by tests: the result of the next presentation. */
        @JvmStatic
        var nextResult: PaymentSheetResult? = null
    }
}
