/*
 * Supplies the localized menu_support_cancel label as text. The RowScope receiver lets it fill
 * slots typed RowScope.() -> Unit, such as Material Button content.
 */
package com.evvenor.ui.main.menu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R

internal val cancelButtonText: @Composable RowScope.() -> Unit = {
	Text(stringResource(R.string.menu_support_cancel))
}
