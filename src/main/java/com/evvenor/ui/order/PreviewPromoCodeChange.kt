/*
 * A single shared String callback that ignores its input and changes nothing.
 */
package com.evvenor.ui.order

internal data object PreviewPromoCodeChange : (String) -> Unit { override fun invoke(value: String) = Unit }
