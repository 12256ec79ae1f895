/*
 * Lists the two ways an order can be paid: by card or in cash.
 */
package com.evvenor.domain.orders.enumerations

enum class PaymentType {
    CARD,
    CASH
}
