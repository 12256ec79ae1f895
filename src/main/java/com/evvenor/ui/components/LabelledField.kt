/*
 * Compose building blocks for a form-style field: a label, a value area and an optional divider,
 * stacked top to bottom. LabelledField sets text style and colour through composition locals, so
 * plain Text inside the label or content picks them up without passing a style.
 * LabelledFieldContent adds vertical padding around a value. The clickable variant wraps that
 * padded box in a click target.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.ui.theme.Grey

@Composable
fun LabelledField(
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caption style and Grey colour last only for the label lambda, so the content below
        // keeps its own style.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.caption,
            LocalContentColor provides Grey,
        ) {
            label()
        }

        // The colour is part of this style, so Text in the content shows onSurface.
        CompositionLocalProvider(LocalTextStyle provides getDefaultTextStyle()) {
            content()
        }

        if (showDivider) BasicDivider()
    }
}

@Suppress("UnnecessaryComposedModifier")
@Composable
fun ClickableLabelledFieldContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
   Box(
       modifier = modifier.clickable(
           interactionSource = remember { MutableInteractionSource() },
           indication = null,
           onClick = onClick
       )
   ) {
           LabelledFieldContent(
               content = content,
           )
   }
}

@Composable
fun LabelledFieldContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.padding(
            vertical = 8.dp,
        )
    ) {
        content()
    }
}

@Composable
private fun getDefaultTextStyle(): TextStyle {
    // copy changes only the colour and keeps subtitle1's size and weight.
    return MaterialTheme.typography.subtitle1.copy(color = MaterialTheme.colors.onSurface)
}

@Preview(showBackground = true)
@Composable
private fun LabelledFieldPreview() {
    EvveNorTheme {
        LabelledField(
            label = { Text(text = "Hey") },
        ) {
            LabelledFieldContent {
                Text(text = "Hi")
            }
        }
    }
}
