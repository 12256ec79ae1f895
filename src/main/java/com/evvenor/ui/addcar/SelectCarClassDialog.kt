/*
 * Shows a modal list of car classes and reports the one the user taps through onSelect.
 * SelectCarClassDialog wraps the list in a Dialog window, while SelectCarClassDialogContent draws
 * it on its own, so the preview can render it without a window.
 */
package com.evvenor.ui.addcar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.evvenor.R
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.ui.theme.EvveNorTheme

@Composable
fun SelectCarClassDialog(
    onDismissRequest: () -> Unit,
    onSelect: (CarClass) -> Unit,
) {
    // Tapping an option only calls onSelect and does not close the dialog, so the caller must stop
    // showing it. onDismissRequest is passed only to Dialog.
    Dialog(onDismissRequest = onDismissRequest) {
        SelectCarClassDialogContent(
            onSelect = onSelect,
        )
    }
}

@Composable
internal fun SelectCarClassDialogContent(
    onSelect: (CarClass) -> Unit,
) {
    Surface(
        shape = MaterialTheme.shapes.medium,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed 64dp height with a 40dp baseline offset puts the title's first baseline
            // 40dp below the top of the box.
            Box(
                modifier = Modifier
                    .height(64.dp)
                    .paddingFromBaseline(top = 40.dp)
                    .padding(horizontal = 24.dp),
            ) {
                SelectCarClassDialogTitle()
            }
            Column(
                modifier = Modifier,
            ) {
                // Each entry's key is the CarClass sent back and its value is the string resource
                // used as the label. Rows appear in the map's iteration order.
                CAR_CLASS_MAP.forEach { (k, v) ->
                    SelectOption(
                        text = stringResource(v),
                        onClick = { onSelect(k) },
                    )
                }
            }
        }
    }
}

@Composable
private fun SelectCarClassDialogTitle() {
    Text(
        stringResource(R.string.add_car_select_class_title),
        style = MaterialTheme.typography.h6
    )
}

@Composable
private fun SelectOption(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the full-width 56dp row, padding included, takes taps and
    // shows the ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable { onClick() }
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(text = text)
    }
}


@Preview("SelectCarClassDialogContent")
@Composable
private fun SelectCarClassDialogContentPreview() {
    EvveNorTheme {
        // The empty lambda lets the content render without a real selection handler.
        SelectCarClassDialogContent(
            onSelect = {},
        )
    }
}
