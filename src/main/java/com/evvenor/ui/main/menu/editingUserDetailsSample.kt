/*
 * Renders EditingUserDetails with a placeholder name and number, and saving does nothing.
 */
package com.evvenor.ui.main.menu

import androidx.compose.runtime.Composable

internal val editingUserDetailsSample: @Composable () -> Unit = {
	EditingUserDetails(
			username = "Username",
			phoneNumber = "12345678900",
			onSave = editingUserDetailsCallback,
	)
}
