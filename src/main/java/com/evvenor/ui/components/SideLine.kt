/*
 * Draws caller content beside a decorative vertical marker: a 48dp icon above a 1dp grey line that
 * stretches down to the content's height. SidelineContent puts the marker and content in a Row
 * with intrinsic height, so the marker's fillMaxHeight matches the taller child. Inside SideLine,
 * the weighted Box takes whatever height is left below the icon. Two previews show the pair and
 * the marker alone.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evvenor.R
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.theme.Grey

@Composable
fun SidelineContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Max sizes the row to its tallest child before layout, so fillMaxHeight on
        // SideLine matches the content instead of taking all available height; for example, 120dp
        // of content gives a 72dp line under the 48dp icon.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            SideLine(
                modifier = Modifier.fillMaxHeight()
            )

            content()
        }
    }
}


@Composable
private fun SideLine(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SideLineImage()

        // weight(1f) gives this line all height left after the icon, so content shorter than 48dp
        // leaves it at zero height.
        Box(
            modifier = Modifier
                .width(1.dp)
                .weight(1f)
                .background(Grey)
        )

    }
}

@Composable
private fun SideLineImage(modifier: Modifier = Modifier) {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Image(
        painter = painterResource(id = R.drawable.icon_address),
        contentDescription = null,
        modifier = modifier
            .size(48.dp),
        contentScale = ContentScale.Fit
    )
}

@Preview(showBackground = true)
@Composable
private fun SideLineContentPreview() {
    EvveNorTheme {
        SidelineContent(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text("hello")
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SideLinePreview() {
    EvveNorTheme {
        // Renders the marker with no content beside it, so its height comes only from the
        // preview's constraints.
        SideLine(
            modifier = Modifier
                .fillMaxHeight()
        )
    }
}
