/*
 * Passes the received payment details directly to the supplied navigation callback.
 */
package com.evvenor.ui.order

import com.evvenor.domain.orders.models.PaymentDetails

fun collectPaymentDetails(navigateToPayment: (PaymentDetails) -> Unit, details: PaymentDetails) =
    navigateToPayment(details)
