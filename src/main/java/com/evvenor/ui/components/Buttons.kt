/*
 * Two button wrappers share one look. Both add a 56dp minimum height and the theme's small shape,
 * and pass the caller's modifier and content through.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Full-height primary action button used at the bottom of the screens.
 */
@Composable
fun LargeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // heightIn sets only a minimum, so content such as two lines of text can still make the button
    // taller than 56dp.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 56.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        content = content,
    )
}

/**
 * Outlined counterpart of [LargeButton] for secondary actions.
 */
@Composable
fun LargeOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // No enabled value is passed here, so the outlined button stays clickable.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 56.dp),
        shape = MaterialTheme.shapes.small,
        content = content,
    )
}
