/*
 * No-op callback that ignores each call and does nothing.
 */
package com.evvenor.ui.main

private object PreviewEditAddressClick : () -> Unit {
    override fun invoke() = Unit
}
