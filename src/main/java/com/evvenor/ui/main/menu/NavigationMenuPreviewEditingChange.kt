package com.evvenor.ui.main.menu

import androidx.compose.runtime.MutableState

private class NavigationMenuPreviewEditingChange(
    private val isEditing: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Forwards the new editing flag unchanged to the state.
     */
    override fun invoke(value: Boolean) {
        isEditing.value = value
    }
}
