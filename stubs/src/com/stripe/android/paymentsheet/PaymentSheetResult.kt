// Stand-in for com.stripe.android.paymentsheet.PaymentSheetResult of the Stripe Android SDK,
// which is not used here: how a payment sheet ended.
package com.stripe.android.paymentsheet

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    class Failed(val error: Throwable) : PaymentSheetResult()
}
