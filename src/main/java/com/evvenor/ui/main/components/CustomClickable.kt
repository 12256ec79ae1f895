/*
 * Two full-width clickable menu rows that differ only in layout. Both pad 16 dp inside the click
 * area and center the icon and the 18 sp text vertically. One pushes the text and icon to opposite
 * ends, and the other places them side by side 16 dp apart.
 */
package com.evvenor.ui.main.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Full-width menu row: the text on the left and the icon at the right end.
 */
@Composable
fun CustomClickable(text: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
    // clickable comes before padding, so the whole padded row responds to taps, not just its
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, fontSize = 18.sp)
        // With SpaceBetween and only two children, this icon is pushed to the far end of the row.
        icon()
    }
}

/**
 * Full-width menu row: the icon on the left, followed by the text.
 */
@Composable
fun CustomIconClickable(text: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Text(text = text, fontSize = 18.sp)
    }
}
