/*
 * Draws the arrow_simple_right drawable as a 16 dp icon for a composable slot. Its content
 * description is null, so accessibility services treat it as decorative.
 */
package com.evvenor.ui.main.menu

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evvenor.R

internal val addCarArrowIcon: @Composable () -> Unit = {
	Icon(
			painter = painterResource(R.drawable.arrow_simple_right),
			contentDescription = null,
			modifier = Modifier.size(16.dp)
	)
}
