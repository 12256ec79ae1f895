/*
 * Exposes whether a component has work running, as an observable flag.
 */
package com.evvenor.ui

import kotlinx.coroutines.flow.StateFlow

interface BusyState {
    fun isBusy(): StateFlow<Boolean>
}
