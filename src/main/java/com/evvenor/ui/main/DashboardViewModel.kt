/*
 * Defines what a dashboard screen observes and calls: read-only flows for map readiness, service
 * choice, address, lookup progress and user details, plus handlers for user actions.
 */
package com.evvenor.ui.main

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.ui.main.models.ServiceOption

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface DashboardViewModel {
    val mapInitialized: StateFlow<Boolean>
    val serviceOptions: StateFlow<List<ServiceOption>>
    val selectedServiceOption: StateFlow<ServiceOption?>
    val address: StateFlow<Address?>

    val addressLookupBusy: StateFlow<Boolean>

    /**
     * Exposed as a SharedFlow, so collectors receive emitted coordinates but have no current value
     * to read.
     */
    val userLocationEvent: SharedFlow<Coordinates>
    val username: StateFlow<String>
    val phoneNumber: StateFlow<String>

    fun onSelectServiceOption(serviceOption: ServiceOption)
    fun onSaveUserDetails(name: String, phone: String)
    fun onOrderClick()
    fun onMapInitialized()
    fun onUpdateLocation(coordinates: Coordinates)
    fun onStreetChange(value: String)
    fun onGetUserLocation()
}
