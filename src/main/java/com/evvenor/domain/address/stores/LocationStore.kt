/*
 * Suspending source of the current coordinates, whose result may be null.
 */
package com.evvenor.domain.address.stores

import com.evvenor.domain.address.models.Coordinates

public interface LocationStore {
    public suspend fun getCurrentLocation(): Coordinates?
}
