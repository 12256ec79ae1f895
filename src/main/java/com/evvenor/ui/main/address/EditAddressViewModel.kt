/*
 * Describes the address form's state: five fields, each exposed as a read-only StateFlow with a
 * matching change handler, plus one submit call.
 */
package com.evvenor.ui.main.address

import kotlinx.coroutines.flow.StateFlow

interface EditAddressViewModel {

    val street:     StateFlow<String>
    fun onStreetChange   (value:   String)

    val city:       StateFlow<String>
    fun onCityChange     (value:   String)

    val province: StateFlow<String>
    fun onProvinceChange (value:   String)

    val postalCode: StateFlow<String>
    fun onPostalCodeChange (value: String)

    val country: StateFlow<String>
    fun onCountryChange     (value: String)

    /**
     * Takes no arguments, so any values it submits must come from state the implementation holds.
     */
    fun onSubmitAddress  ()

}
