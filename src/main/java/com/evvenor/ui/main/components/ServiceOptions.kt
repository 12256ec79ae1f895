/*
 * Draws one service option as a rounded card with its name, description, details and a formatted
 * price, styled white with theme colors when selected and grey when not. ServiceOptionItem builds
 * the card and hands each text line to a private helper that takes the same isSelected flag, so
 * all styling switches together. The card keeps no selection state and only reports taps through
 * onClick, so the caller must pass the new isSelected. Two previews show the first SERVICE_OPTIONS
 * entry in both states.
 */
package com.evvenor.ui.main.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evvenor.R
import com.evvenor.ui.main.SERVICE_OPTIONS
import com.evvenor.ui.main.models.ServiceOption
import com.evvenor.ui.theme.LightGrey
import com.evvenor.ui.theme.MedGrey
import com.evvenor.ui.theme.EvveNorTheme

/**
 * Unselected styling: DisabledColor replaces the text color in all four text helpers, and
 * DisabledSurfaceColor replaces the white card background.
 */
private val DisabledColor = MedGrey
private val DisabledSurfaceColor = LightGrey

@Composable
fun ServiceOptionItem(
    serviceOption: ServiceOption,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = if (isSelected) Color.White else DisabledSurfaceColor
    ) {
        // clickable comes before padding, so the 16dp padded border also responds to taps.
        // SpaceBetween keeps the text block at the top and the price block at the bottom whenever
        // the column is taller than its content.
        Column(
            modifier = Modifier
                .clickable { onClick() }
                .height(IntrinsicSize.Min)
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Name, description and details are string resource ids resolved here, while the
                // price is a number formatted in its own helper.
                ServiceOptionNameText(stringResource(serviceOption.name), isSelected)
                ServiceOptionDescriptionText(stringResource(serviceOption.description), isSelected)
                ServiceOptionDetailsText(stringResource(serviceOption.details), isSelected)
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The spacer keeps at least 16dp between the details and the price even when there
                // is no spare height.
                Spacer(modifier = Modifier.heightIn(min = 16.dp))
                ServiceOptionPriceText(serviceOption.price, isSelected)
            }
        }
    }
}

@Composable
private fun ServiceOptionNameText(name: String, isSelected: Boolean) {
    Text(
        text = name,
        color = if (isSelected) MaterialTheme.colors.onSurface else DisabledColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun ServiceOptionDescriptionText(description: String, isSelected: Boolean) {
    Text(
        text = description,
        color = if (isSelected) MaterialTheme.colors.onSurface else DisabledColor,
        fontSize = 12.sp
    )
}

@Composable
private fun ServiceOptionDetailsText(details: String, isSelected: Boolean) {
    // Details and price use the primary color when selected, unlike the name and description,
    // which use onSurface.
    Text(
        text = details,
        color = if (isSelected) MaterialTheme.colors.primary else DisabledColor,
        fontSize = 12.sp

    )
}

@Composable
private fun ServiceOptionPriceText(price: Double, isSelected: Boolean) {
    // "%.2f" always gives two decimals, so 12.5 becomes "12.50" (using the default locale's
    // decimal separator), and the result fills the price_dollar template.
    Text(
        text = stringResource(R.string.price_dollar, String.format("%.2f", price)),
        color = if (isSelected) MaterialTheme.colors.primary else DisabledColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

@Preview(showBackground = true)
@Composable
fun ServiceOptionItemPreview() {
    EvveNorTheme {
        ServiceOptionItem(
            SERVICE_OPTIONS[0],
            true,
            Modifier.width(260.dp),
            onClick = { })
    }
}

@Preview(showBackground = true)
@Composable
fun ServiceOptionItemDisabledPreview() {
    EvveNorTheme {
        // Same option and width as the selected preview, so the two grey and white states can be
        // compared side by side.
        ServiceOptionItem(
            SERVICE_OPTIONS[0],
            false,
            Modifier.width(260.dp),
            onClick = { })
    }
}
