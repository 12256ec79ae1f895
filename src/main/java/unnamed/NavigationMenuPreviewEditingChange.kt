package unnamed

import androidx.compose.runtime.MutableState

private class NavigationMenuPreviewEditingChange(
    private val isEditing: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Forwards the new editing flag unchanged through the shared setter rather than writing the
     * state directly.
     */
    override fun invoke(value: Boolean) {
        setNavigationMenuPreviewEditing(isEditing, value)
    }
}
