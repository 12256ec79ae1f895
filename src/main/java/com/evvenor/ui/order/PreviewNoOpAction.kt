/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.evvenor.ui.order

internal data object PreviewNoOpAction : () -> Unit { override fun invoke() = Unit }
