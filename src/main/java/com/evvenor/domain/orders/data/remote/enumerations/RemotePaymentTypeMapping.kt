/*
 * Translates PaymentType to and from RemotePaymentType by matching constants one-to-one.
 */
package com.evvenor.domain.orders.data.remote.enumerations

import com.evvenor.domain.orders.enumerations.PaymentType

internal fun PaymentType.toRemote(): RemotePaymentType =
    when (this) {
        PaymentType.CARD -> RemotePaymentType.CARD
        PaymentType.CASH -> RemotePaymentType.CASH
    }

/**
 * The when is exhaustive, so an unmapped RemotePaymentType constant stops compilation.
 */
internal fun RemotePaymentType.toDomain(): PaymentType =
    when (this) {
        RemotePaymentType.CARD -> PaymentType.CARD
        RemotePaymentType.CASH -> PaymentType.CASH
    }
