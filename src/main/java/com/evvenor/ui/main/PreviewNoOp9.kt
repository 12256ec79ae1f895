package com.evvenor.ui.main

/**
 * Preview callback that does nothing, so previews render without real handlers.
 */
private object PreviewNoOp9 : () -> Unit {
    override fun invoke() = Unit
}
