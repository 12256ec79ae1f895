/*
 * Wraps a no-argument callback so each invocation simply forwards to it.
 */
package com.evvenor.ui.choosecar

private class CarItemOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
