/*
 * Top bar parts: a Material TopAppBar with a plain text title, and two icon buttons whose icons
 * come from shared composable lambdas.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

/**
 * App bar with a text title, an optional navigation icon and optional actions on the right.
 */
@Composable
fun AppTopAppBar(
    title: String,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // With a null navigationIcon the bar has no navigation slot, and the title starts at the bar's
    // edge.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = navigationIcon,
        actions = actions,
    )
}

@Composable
fun TopBarBackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, content = ComposableSingletonsTopBarKt.backArrowIcon)
}

@Composable
fun TopBarPricesButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, content = ComposableSingletonsTopBarKt.moneyIcon)
}
