/*
 * Draws the back-arrow drawable as a 32 dp icon, twice the 16 dp size of the right-arrow icons.
 * With no content description, screen readers skip it.
 */
package com.evvenor.ui.main.menu

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evvenor.R

internal val arrowBackIcon: @Composable () -> Unit = {
	Icon(
			painter = painterResource(R.drawable.ic_baseline_arrow_back_24),
			contentDescription = null,
			modifier = Modifier.size(32.dp)
	)
}
