/*
 * A callback taking two strings that only sets a shared Boolean state back to false.
 */
package com.evvenor.ui.main.menu

import androidx.compose.runtime.MutableState

private class NavigationMenuPreviewEditingDismiss(
    private val isEditing: MutableState<Boolean>,
) : (String, String) -> Unit {
    /**
     * Both string arguments are ignored.
     */
    override fun invoke(first: String, second: String) {
        isEditing.value = false
    }
}
