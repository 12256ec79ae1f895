/*
 * Uses the same drawable and 16 dp size as addCarArrowIcon and supportEmailArrowIcon. Because it
 * is a separate value, resizing one of them leaves the others unchanged.
 */
package com.evvenor.ui.main.menu

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evvenor.R

internal val arrowRightIcon: @Composable () -> Unit = {
	Icon(
			painter = painterResource(R.drawable.arrow_simple_right),
			contentDescription = null,
			modifier = Modifier.size(16.dp)
	)
}
