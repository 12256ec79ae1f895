/*
 * Wraps a callback as a function object that forwards each call.
 */
package com.evvenor.ui.main

private class OrderWashClickAction(
    private val onOrderWashClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOrderWashClick()
    }
}
