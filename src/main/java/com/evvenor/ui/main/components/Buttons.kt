/*
 * Both composables pass the caller's onClick straight through: one to a full-width LargeButton
 * with an enabled flag, the other to an IconButton. Each draws content fetched from
 * ComposableSingletonsButtons and invoked right away.
 */
package com.evvenor.ui.main.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evvenor.ui.components.LargeButton

/**
 * Shows the "order a car wash" label.
 */
@Composable
fun OrderWashButton(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    LargeButton(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) {
        ComposableSingletonsButtons.getOrderWashText()()
    }
}

@Composable
fun EditIconButton(iconPadding: Dp = 0.dp, onClick: () -> Unit) {
    // iconPadding defaults to zero, so no padding is added unless given, and callers cannot pass
    // their own Modifier here.
    IconButton(onClick = onClick, modifier = Modifier.padding(iconPadding)) {
        ComposableSingletonsButtons.getEditIcon()()
    }
}
