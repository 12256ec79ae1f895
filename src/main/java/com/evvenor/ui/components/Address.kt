/*
 * Shows an optional address as two stacked lines, a 16sp first line over a 14sp grey second line,
 * each drawn by its own private helper. A preview renders a sample inside the app theme.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.evvenor.domain.address.models.Address
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.theme.Grey

@Composable
fun Address(
    address: Address?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    // The caller's modifier and horizontal alignment apply to the column holding both lines.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        // When the address is null, both lines are still composed, each with empty text.
        AddressLine1Text(address?.line1 ?: "")
        AddressLine2Text(address?.line2 ?: "")
    }
}

@Composable
private fun AddressLine1Text(text: String) {
    Text(text = text, fontSize = 16.sp)
}

@Composable
private fun AddressLine2Text(text: String) {
    Text(text = text, fontSize = 14.sp, color = Grey)
}

@Composable
@Preview
private fun AddressPreview() {
    EvveNorTheme {
        Address(Address(street = "Subang Jaya", city = "Petaling Jaya", country = "Selangor"))
    }
}
