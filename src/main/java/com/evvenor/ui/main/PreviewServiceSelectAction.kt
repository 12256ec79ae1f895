/*
 * Selection callback that stores the chosen service option into a Compose mutable state, so
 * readers of that state recompose.
 */
package com.evvenor.ui.main

import androidx.compose.runtime.MutableState

import com.evvenor.ui.main.models.ServiceOption

private class PreviewServiceSelectAction(
    private val selectedState: MutableState<ServiceOption>
) : (ServiceOption) -> Unit {
    override fun invoke(option: ServiceOption) {
        selectedState.value = option
    }
}
