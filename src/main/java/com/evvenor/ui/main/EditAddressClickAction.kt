/*
 * Wraps a callback as a function object that forwards each call.
 */
package com.evvenor.ui.main

private class EditAddressClickAction(
    private val onEditAddressClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onEditAddressClick()
    }
}
