/*
 * Counts overlapping operations and publishes whether any is running: the flag is true while the
 * count is above zero.
 */
package com.evvenor.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InProgressState {
    private var inProgressCount = 0

    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress.asStateFlow()

    fun increment() {
        inProgressCount++
        refreshBusyState()
    }

    fun decrement() {
        // Extra decrements are ignored so the count never goes below zero; for example, two
        // increments then three decrements leave zero and false.
        if (inProgressCount <= 0) return
        inProgressCount--
        refreshBusyState()
    }

    /**
     * This forces the flag to false even while actions are still running, and their later
     * decrements are then ignored at zero.
     */
    fun reset() {
        inProgressCount = 0
        refreshBusyState()
    }

    private fun refreshBusyState() {
        _inProgress.value = inProgressCount > 0
    }
}
