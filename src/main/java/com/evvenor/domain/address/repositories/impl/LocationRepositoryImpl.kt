/*
 * Implements the location repository by handing each call unchanged to a store. Address lookups go
 * to the address store and user location to the location store, so null results and exceptions
 * pass straight through.
 */
package com.evvenor.domain.address.repositories.impl

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.address.repositories.LocationRepository
import com.evvenor.domain.address.stores.AddressStore
import com.evvenor.domain.address.stores.LocationStore

public class LocationRepositoryImpl(
    private val addressStore: AddressStore,
    private val locationStore: LocationStore
) : LocationRepository {

    override suspend fun getAddressFromCoordinates(coordinates: Coordinates): Address? =
        addressStore.getAddress(coordinates)

    override suspend fun getUserLocation(): Coordinates? =
        locationStore.getCurrentLocation()
}
