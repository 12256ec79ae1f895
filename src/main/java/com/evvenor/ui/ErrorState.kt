/*
 * Exposes the current error, null when there is none, and lets the UI dismiss it.
 */
package com.evvenor.ui

import kotlinx.coroutines.flow.StateFlow

interface ErrorState {
    val error: StateFlow<ErrorResource?>
    fun clearError()
}
