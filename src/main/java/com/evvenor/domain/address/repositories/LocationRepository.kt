/*
 * Suspending lookups of the user's coordinates and of an address for given coordinates; both
 * results may be null.
 */
package com.evvenor.domain.address.repositories

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates

public interface LocationRepository {

    public suspend fun getUserLocation(): Coordinates?

    public suspend fun getAddressFromCoordinates(coordinates: Coordinates): Address?
}
