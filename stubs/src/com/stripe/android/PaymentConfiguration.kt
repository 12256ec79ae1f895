// Stand-in for com.stripe.android.PaymentConfiguration of the Stripe Android SDK, which is not
// used here (its services cannot be reached and part of its runtime is not served): it only keeps
// the publishable key it is given.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor() {
    companion object {
        /** The key of the last init call, or null before any. */
        var publishableKey: String? = null
            private set

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            // The context is ignored here; Stripe's init also saves the key to the app's
            // preferences.
            this.publishableKey = publishableKey
        }
    }
}
