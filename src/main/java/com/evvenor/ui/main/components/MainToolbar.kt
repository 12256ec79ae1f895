package com.evvenor.ui.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evvenor.R
import com.evvenor.ui.components.TopBarPricesButton
import com.evvenor.ui.theme.EvveNorTheme

/**
 * A custom [TopAppBar] that displays the toolbar logo, with a menu button
 * to the left and a prices button to the right.
 *
 * @param onMenuClick
 * Callback to be executed when the main menu button is clicked.
 * @param onPricesClick
 * Callback to be executed when the prices button is clicked.
 */
@Composable
fun MainToolbar(onMenuClick: () -> Unit, onPricesClick: () -> Unit) {
	// The title slot sits between the menu button and the prices button, so the logo is laid out
	// in the space left between them.
	TopAppBar(
		title = {
			MainToolbarLogo()
		},
		navigationIcon = {
			MainToolbarMenuButton(
				onClick = onMenuClick
			)
		},
		actions = {
			TopBarPricesButton(onClick = onPricesClick)
		},
	)
}

@Composable
internal fun MainToolbarLogo(
	modifier: Modifier = Modifier
) {
	// The modifier order matters: the end padding offsets the navigation icon so the logo centres
	// on the full bar width, wrapContentWidth centres the image inside the 56dp-tall row, and the
	// final 12dp padding insets the drawable itself.
	Image(
		modifier = modifier
			.height(56.dp)
			.fillMaxWidth()
			.padding(end = 16.dp)
			.wrapContentWidth(Alignment.CenterHorizontally)
			.padding(12.dp)
		,
		painter = painterResource(id = R.drawable.img_toolbar_logo),
		contentScale = ContentScale.Fit,
		contentDescription = null
	)
}

/**
 * A custom [IconButton] that displays a main menu button.
 *
 * @param onClick
 * Callback to be executed when the button is clicked.
 */
@Composable
private fun MainToolbarMenuButton(
	onClick: () -> Unit
) {
	// The icon has no content description, so screen readers get no label for this button.
	IconButton(
		content = {
			Icon(
				imageVector = Icons.Filled.Menu,
				contentDescription = null
			)
		},
		onClick = onClick
	)
}

/**
 * The preview passes empty callbacks, so clicks do nothing when rendered in the IDE.
 */
@Preview(showBackground = true)
@Composable
private fun MainToolbarPreview() {
	EvveNorTheme {
		MainToolbar(
			onMenuClick = {},
			onPricesClick = {}
		)
	}
}
