/*
 * A no-argument function object whose invoke body does nothing beyond returning Unit.
 */
package com.evvenor.ui.main.menu

private object NavigationMenuPreviewTutorialClick : () -> Unit {
    override fun invoke() {
        Unit
    }
}
