// Stand-in for com.google.android.gms.maps.model.LatLng of play-services-maps, which needs Google
// Play services at run time and is left out of the build: a plain point, latitude and longitude.
package com.google.android.gms.maps.model

import java.io.Serializable

/**
 * Serializable so a camera position holding it can be kept by rememberSaveable.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double,
) : Serializable
