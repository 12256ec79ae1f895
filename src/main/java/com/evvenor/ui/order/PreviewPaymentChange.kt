/*
 * A single shared Boolean callback that ignores the value it receives.
 */
package com.evvenor.ui.order

internal data object PreviewPaymentChange : (Boolean) -> Unit { override fun invoke(value: Boolean) = Unit }
