/*
 * A single shared String callback that ignores its input and has no effect.
 */
package com.evvenor.ui.order

internal data object PreviewMessageChange : (String) -> Unit { override fun invoke(value: String) = Unit }
