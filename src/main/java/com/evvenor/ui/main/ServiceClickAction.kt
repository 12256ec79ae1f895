/*
 * Binds one service option to a selection callback, giving a no-argument click handler that passes
 * that option.
 */
package com.evvenor.ui.main

import com.evvenor.ui.main.models.ServiceOption

private class ServiceClickAction(
    private val onServiceClick: (ServiceOption) -> Unit,
    private val serviceOption: ServiceOption
) : () -> Unit {
    override fun invoke() {
        onServiceClick(serviceOption)
    }
}
