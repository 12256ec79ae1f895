// Stand-in for com.google.android.gms.maps.CameraUpdate and CameraUpdateFactory of
// play-services-maps, which need Google Play services at run time ("CameraUpdateFactory is not
// initialized") and are left out of the build: an update is the camera position it moves to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(
    internal val position: CameraPosition,
)

object CameraUpdateFactory {
    /** An update that moves the camera to cameraPosition. */
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate = CameraUpdate(cameraPosition)
}
