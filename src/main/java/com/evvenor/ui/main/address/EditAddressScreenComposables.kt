/*
 * Keeps one composable lambda that draws EditAddressScreen with every address field set to an
 * empty string and every callback a no-op.
 */
package com.evvenor.ui.main.address

import androidx.compose.runtime.Composable

internal object EditAddressScreenComposables {

    internal val editAddressScreenContent = @Composable {
        // Each field value sits next to its change callback, in the same order as the view model's
        // properties.
        EditAddressScreen(
            street = "",
            onStreetChange = {},
            city = "",
            onCityChange = {},
            province = "",
            onProvinceChange = {},
            postalCode = "",
            onPostalCodeChange = {},
            country = "",
            onCountryChange = {},
            onBackClick = {},
            onOrderClick = {},
        )
    }
}
