/*
 * Holds reusable composable lambdas: two button labels that show localized strings, and a dialog
 * body built with an empty address and callbacks that do nothing.
 */
package com.evvenor.ui.main.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R

internal object EditAddressDialogComposables {

    /**
     * The RowScope receiver lets this value fill any slot typed RowScope.() -> Unit.
     */
    internal val changeButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.change))
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    internal val dialogContent = @Composable {
        // Empty text plus no-op cancel and submit callbacks.
        EditAddressDialogContent(
            "",
            onCancelClick = {},
            onSubmitClick = {},
        )
    }
}
