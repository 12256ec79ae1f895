package com.evvenor.ui.main

/**
 * Two-string preview callback that ignores both arguments and does nothing.
 */
private object PreviewNoOp11 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) = Unit
}
