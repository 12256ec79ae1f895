/*
 * A single shared no-argument callback whose invoke returns Unit and does nothing.
 */
package com.evvenor.ui.order

internal data object PreviewPromoCodeDone : () -> Unit { override fun invoke() = Unit }
