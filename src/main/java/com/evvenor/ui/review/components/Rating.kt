/*
 * Draws a row of five tappable star images for picking a whole-number rating. Rating passes each
 * Star a filled or empty flag and a callback that reports that star's position. The parent owns
 * the value and must pass the new one back before the stars change.
 */
package com.evvenor.ui.review.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evvenor.R
import com.evvenor.ui.theme.EvveNorTheme

@Composable
fun Rating(
    value: Int,
    modifier: Modifier = Modifier,
    itemSize: Dp = 48.dp,
    onChange: (Int) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Stars at positions up to value are filled. With value 3, stars 1 to 3 are filled and 4
        // and 5 are outlines. A value of 0 leaves all five empty, and 7 fills all five. A tap
        // reports only 1 to 5, never 0.
        for (i in 1..5) {
            Star(isChecked = value >= i, itemSize = itemSize, onClick = { onChange(i) })
        }
    }
}

@Composable
internal fun Star(
    isChecked: Boolean,
    itemSize: Dp = 48.dp,
    onClick: () -> Unit,
) {
    val image = painterResource(
        if (isChecked) R.drawable.ic_star else R.drawable.ic_star_border
    )

    // Kept across recompositions. Because indication is null, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Image(
        painter = image,
        contentDescription = null,
        modifier = Modifier
            .size(itemSize)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
    )
}

@Preview
@Composable
private fun RatingPreview() {
    EvveNorTheme {
        Rating(value = 3) {}
    }
}

@Preview
@Composable
private fun StarFilledPreview() {
    EvveNorTheme {
        Star(isChecked = true) {}
    }
}

@Preview
@Composable
private fun StarEmptyPreview() {
    EvveNorTheme {
        Star(isChecked = false) {}
    }
}
