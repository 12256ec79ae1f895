// Stand-in for com.google.android.gms.maps.model.CameraPosition of play-services-maps, which needs
// Google Play services at run time and is left out of the build: where a map camera points.
package com.google.android.gms.maps.model

import java.io.Serializable

/**
 * A data class, so equal positions compare equal and snapshotFlow emits only real changes;
 * Serializable so CameraPositionState.saver can keep it in the saved instance state.
 */
data class CameraPosition(
    val target: LatLng,
    val zoom: Float,
    val tilt: Float,
    val bearing: Float,
) : Serializable {
    companion object {
        /** A flat, north-up camera over target at zoom. */
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float): CameraPosition =
            CameraPosition(target, zoom, 0f, 0f)
    }
}
