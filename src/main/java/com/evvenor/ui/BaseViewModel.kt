/*
 * Base for view models that share a busy flag and a single error slot that the UI observes.
 * Subclasses start work with launchProgressAction, which raises a counter in an InProgressState
 * for the life of the coroutine, so isBusy stays true while any such action runs. Errors go
 * through postError, which logs by default and replaces whatever error is held until the UI calls
 * clearError.
 */
package com.evvenor.ui

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvenor.domain.logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel(
    protected val logger: Logger
) : ViewModel(), BusyState, ErrorState {

    private val busyState = InProgressState()
    /**
     * This is the default counter, and every launch without its own state shares it.
     */
    private val isBusy = busyState.inProgress
    override fun isBusy(): StateFlow<Boolean> = isBusy

    protected fun logError(t: Throwable) = logger.error(t)
    protected fun logError(message: String) = logger.error(message)

    protected fun logWarning(t: Throwable) = logger.warning(t)
    protected fun logWarning(message: String) = logger.warning(message)

    private val _error = MutableStateFlow<ErrorResource?>(null)
    override val error = _error.asStateFlow()

    protected fun postError(t: Throwable, log: Boolean = true) {
        if (log) logError(t)
        // A StateFlow skips values equal to the current one, so posting an equal ErrorResource
        // again emits nothing until clearError resets the slot to null.
        _error.value = ErrorResource(t)
    }

    protected fun postError(message: String, log: Boolean = true) {
        if (log) logError(message)
        _error.value = ErrorResource(message = message)
    }

    /**
     * Unlike the other overloads, this one never logs.
     */
    protected fun postError(@StringRes resId: Int) {
        _error.value = ErrorResource(message = resId)
    }

    override fun clearError() {
        _error.value = null
    }

    // Launching operations
    protected fun launchProgressAction(action: suspend () -> Unit): Job =
        launchProgressAction(busyState, action)

    protected fun launchProgressAction(
        progressState: InProgressState?,
        action: suspend () -> Unit
    ): Job {
        // A null state falls back to the shared busy counter.
        val state = progressState ?: busyState
        return viewModelScope.launch {
            state.increment()
            // Decrementing in finally keeps the count balanced when the action throws or the job
            // is cancelled, so the flag cannot stay true.
            try {
                action()
            } finally {
                state.decrement()
            }
        }
    }
}
