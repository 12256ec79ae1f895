/*
 * Stores a validated promo code in nullable Compose state, replacing any earlier value.
 */
package com.evvenor.ui.order

import androidx.compose.runtime.MutableState
import com.evvenor.domain.orders.models.PromoCode

fun collectValidPromoCode(validPromoCode: MutableState<PromoCode?>, code: PromoCode) {
    validPromoCode.value = code
}
