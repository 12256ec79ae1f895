/*
 * Suspending source that resolves coordinates to an address, with a nullable result.
 */
package com.evvenor.domain.address.stores

import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates

public interface AddressStore {
    public suspend fun getAddress(coordinates: Coordinates): Address?
}
