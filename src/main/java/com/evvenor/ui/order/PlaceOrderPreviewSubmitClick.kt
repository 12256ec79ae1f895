package com.evvenor.ui.order

/* No-op action used by the PlaceOrderScreen preview */
private object PlaceOrderPreviewSubmitClick : () -> Unit {
    /**
     * Returns Unit and does nothing, so preview taps have no effect.
     */
    override fun invoke() = Unit
}
