package com.evvenor.ui.order

import java.time.LocalDateTime

/* No-op date change callback used by the PlaceOrderScreen preview */
private object PlaceOrderPreviewDateCallback : (LocalDateTime) -> Unit {
    /**
     * Ignores the chosen date, so the preview never changes state.
     */
    override fun invoke(date: LocalDateTime) = Unit
}
