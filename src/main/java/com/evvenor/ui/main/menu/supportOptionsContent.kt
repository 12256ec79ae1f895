/*
 * Renders SupportOptionsContent with no-op dismiss and email handlers, so taps have no effect.
 */
package com.evvenor.ui.main.menu

import androidx.compose.runtime.Composable

internal val supportOptionsContent: @Composable () -> Unit = {
	SupportOptionsContent(
			onDismissRequest = supportOptionsCancel,
			onEmailClick = supportOptionsConfirm
	)
}
