/*
 * Builds an address-editing screen with Jetpack Compose. A stateful entry point reads five address
 * fields from EditAddressViewModel as Compose state and passes them to a stateless overload, along
 * with the view model's change handlers. The stateless overload lays out a top bar, five labelled
 * text fields and an order button. Each keystroke goes up through a callback to the view model,
 * and the screen recomposes when the view model's flows emit the new values. Both the back and
 * order actions clear focus before calling on.
 */
package com.evvenor.ui.main.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evvenor.R
import com.evvenor.ui.components.AppTopAppBar
import com.evvenor.ui.components.LabelledTextField
import com.evvenor.ui.components.TopBarBackButton
import com.evvenor.ui.main.components.OrderWashButton
import com.evvenor.ui.theme.EvveNorTheme

@Composable
fun EditAddressScreen(
    editAddressViewModel: EditAddressViewModel,
    onBackClick: () -> Unit
) {
    // LocalFocusManager.current can only be read in composable scope, so it is captured here for
    // use inside the plain click lambdas below.
    val focusManager = LocalFocusManager.current

    // With collectAsState and a `by` delegate, this composable recomposes whenever the view model
    // emits a new value for any of the five fields.
    val street by editAddressViewModel.street.collectAsState()
    val city by editAddressViewModel.city.collectAsState()
    val province by editAddressViewModel.province.collectAsState()
    val country by editAddressViewModel.country.collectAsState()
    val postalCode by editAddressViewModel.postalCode.collectAsState()

    // Focus is cleared before navigating back or submitting, so no text field keeps focus once
    // either action runs.
    EditAddressScreen(
        street = street,
        onStreetChange = editAddressViewModel::onStreetChange,
        city = city,
        onCityChange = editAddressViewModel::onCityChange,
        province = province,
        onProvinceChange = editAddressViewModel::onProvinceChange,
        country = country,
        onCountryChange = editAddressViewModel::onCountryChange,
        postalCode = postalCode,
        onPostalCodeChange = editAddressViewModel::onPostalCodeChange,
        onBackClick = {
            focusManager.clearFocus()
            onBackClick()
        },
        onOrderClick = {
            focusManager.clearFocus()
            editAddressViewModel.onSubmitAddress()
        })
}

/**
 * Holds no state of its own: it shows only the values passed in and reports edits and clicks
 * through the callbacks, which is what lets the preview drive it with fixed data.
 */
@Composable
fun EditAddressScreen(
    street: String,
    onStreetChange: (String) -> Unit,
    city: String,
    onCityChange: (String) -> Unit,
    province: String,
    onProvinceChange: (String) -> Unit,
    country: String,
    onCountryChange: (String) -> Unit,
    postalCode: String,
    onPostalCodeChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onOrderClick: () -> Unit
) {
    Scaffold(
        topBar = {
            EditAddressToolbar(onBackClick = onBackClick)
        },
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPadding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // These calls set the order of the fields on screen, which is the order an
                    // ImeAction.Next on one field moves on from.
                    StreetInput(street, onStreetChange)
                    CityInput(city, onCityChange)
                    ProvinceInput(province, onProvinceChange)
                    CountryInput(country, onCountryChange)
                    PostalCodeInput(postalCode, onPostalCodeChange)
                }
                // Keeps at least 16 dp between the last field and the order button.
                Spacer(modifier = Modifier.height(16.dp))
                OrderWashButton(onClick = {
                    onOrderClick()
                })
            }
        }
    )
}

@Composable
private fun EditAddressToolbar(
    onBackClick: () -> Unit
) {
    AppTopAppBar(
        title = stringResource(id = R.string.edit_address_title),
        navigationIcon = {
            TopBarBackButton(onClick = onBackClick)
        }
    )
}

/**
 * Street uses ImeAction.Done and clears focus on that action, so finishing the street does not
 * move on to the city field.
 */
@Composable
private fun StreetInput(
    streetValue: String,
    onStreetValueChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    LabelledTextField(
        value = streetValue,
        onValueChange = onStreetValueChange,
        modifier = Modifier.fillMaxWidth(),
        keyboardActions = KeyboardActions {
            focusManager.clearFocus()
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        label = stringResource(R.string.edit_address_street_label),
    )
}

@Composable
private fun CityInput(
    cityValue: String,
    onCityValueChange: (String) -> Unit
) {
    // No keyboardActions is passed for the Next action, so what happens on Next is left to
    // LabelledTextField's default handling.
    LabelledTextField(
        value = cityValue,
        onValueChange = onCityValueChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = false,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        label = stringResource(R.string.edit_address_city_label),
    )
}

/**
 * Same setup as the city field: an editable field whose IME action is Next.
 */
@Composable
private fun ProvinceInput(
    provinceValue: String,
    onProvinceValueChange: (String) -> Unit
) {
    LabelledTextField(
        value = provinceValue,
        onValueChange = onProvinceValueChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = false,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        label = stringResource(R.string.edit_address_province_label),
    )
}

/**
 * Same setup as the city field: an editable field whose IME action is Next.
 */
@Composable
private fun CountryInput(
    countryValue: String,
    onCountryValueChange: (String) -> Unit
) {
    LabelledTextField(
        value = countryValue,
        onValueChange = onCountryValueChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = false,
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        label = stringResource(R.string.edit_address_country_label),
    )
}

@Composable
private fun PostalCodeInput(
    postalCodeValue: String,
    onPostalCodeValueChange: (String) -> Unit
) {
    // Read here for the same reason as in the stateful screen: the KeyboardActions lambda below is
    // not composable.
    val focusManager = LocalFocusManager.current
    LabelledTextField(
        value = postalCodeValue,
        onValueChange = onPostalCodeValueChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = false,
        keyboardActions = KeyboardActions {
            // Postal code is the last field, so the Done action just clears focus instead of
            // moving on.
            focusManager.clearFocus()
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        label = stringResource(R.string.edit_address_postal_code_label),
    )
}

/**
 * Shows the stateless overload with empty strings and no-op callbacks, so it renders without a
 * view model.
 */
@Preview
@Composable
private fun EditAddressPreview() {
    EvveNorTheme {
        EditAddressScreen(
            street = "",
            onStreetChange = {},
            city = "",
            onCityChange = {},
            province = "",
            onProvinceChange = {},
            country = "",
            onCountryChange = {},
            postalCode = "",
            onPostalCodeChange = {},
            onBackClick = {},
            onOrderClick = {}
        )
    }
}
