/*
 * Moves the map camera to zoom level 12 over a given location, centred on its latitude and
 * longitude.
 */
package com.evvenor.ui.main

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.evvenor.domain.address.models.Coordinates

private class CameraFollowAction(
    private val cameraPositionState: CameraPositionState
) : suspend (Coordinates?) -> Unit {
    override suspend fun invoke(pendingLocation: Coordinates?) {
        // A null location means nothing to follow, so the camera stays where it is.
        pendingLocation?.let { loc ->
            cameraPositionState.position = CameraPosition.fromLatLngZoom(
                LatLng(loc.latitude, loc.longitude),
                12f
            )
        }
    }
}
