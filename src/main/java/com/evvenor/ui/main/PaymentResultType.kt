/*
 * Outcome of a card payment; null in MainViewModel means none shown.
 */
package com.evvenor.ui.main

enum class PaymentResultType {
    CANCELLED, ERROR, SUCCESS
}
