/*
 * Draws the report drawable as a 24 dp icon, the same size as chatBoxIcon. It has no content
 * description, so accessibility services treat it as decorative.
 */
package com.evvenor.ui.main.menu

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evvenor.R

internal val reportIcon: @Composable () -> Unit = {
	Icon(
			painter = painterResource(R.drawable.report),
			contentDescription = null,
			modifier = Modifier.size(24.dp)
	)
}
