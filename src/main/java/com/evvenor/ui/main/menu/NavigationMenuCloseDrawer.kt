/*
 * Wraps closing a Material drawer as a suspending function that takes a coroutine scope.
 */
package com.evvenor.ui.main.menu

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope

private class NavigationMenuCloseDrawer(
    private val drawerState: DrawerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the drawer's close animation runs.
        drawerState.close()
    }
}
