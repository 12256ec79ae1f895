/*
 * Writes a reported invalid promo code into the given Compose state holder.
 */
package com.evvenor.ui.order

import androidx.compose.runtime.MutableState

fun collectInvalidPromoCode(invalidPromoCode: MutableState<String>, value: String) {
    invalidPromoCode.value = value
}
