/*
 * Builds the place-order top bar with a title from string resources, a back button as the
 * navigation icon and a prices button as the action, passing both click callbacks through
 * unchanged.
 */
package com.evvenor.ui.order.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evvenor.R
import com.evvenor.ui.components.AppTopAppBar
import com.evvenor.ui.components.TopBarBackButton
import com.evvenor.ui.components.TopBarPricesButton
import com.evvenor.ui.theme.EvveNorTheme

@Composable
fun PlaceOrderToolbar(
    onBackClick: () -> Unit,
    onPricesClick: () -> Unit
) {
    AppTopAppBar(
        title = stringResource(R.string.place_order_title),
        navigationIcon = { TopBarBackButton(onBackClick) },
        actions = { TopBarPricesButton(onPricesClick) }
    )
}

/**
 * Renders the bar inside the app theme with no-op callbacks so it can be previewed without any
 * navigation.
 */
@Preview(showBackground = true)
@Composable
private fun PlaceOrderToolbarPreview() {
    EvveNorTheme {
        PlaceOrderToolbar(onBackClick = {}, onPricesClick = {})
    }
}
