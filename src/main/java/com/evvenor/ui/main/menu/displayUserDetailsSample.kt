/*
 * Renders DisplayUserDetails with fixed placeholder text and a no-op edit callback.
 */
package com.evvenor.ui.main.menu

import androidx.compose.runtime.Composable

internal val displayUserDetailsSample: @Composable () -> Unit = {
	DisplayUserDetails(
			username = "Username",
			phoneNumber = "12345678900",
			onEditClick = displayUserDetailsCallback
	)
}
