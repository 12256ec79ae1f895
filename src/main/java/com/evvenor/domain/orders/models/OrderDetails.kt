/*
 * Payment, pricing and scheduling details of one order, shared by NewOrder and Order.
 */
package com.evvenor.domain.orders.models

import com.evvenor.domain.orders.enumerations.PaymentType
import com.evvenor.domain.orders.enumerations.ServiceType
import java.time.LocalDateTime

data class OrderDetails(
    val comment: String,
    val discountPercentage: Int,
    val paymentType: PaymentType,
    val priceCents: Int,
    val promoCode: String,
    val serviceType: ServiceType,
    val time: LocalDateTime
)
