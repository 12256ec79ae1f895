/*
 * Opens the drawer from a plain callback by launching the suspending open call in the given scope;
 * it only ever opens.
 */
package com.evvenor.ui.main

import androidx.compose.material.DrawerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DrawerToggleAction(
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            drawerState.open()
        }
    }
}
