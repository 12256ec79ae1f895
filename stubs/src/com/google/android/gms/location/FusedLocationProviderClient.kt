// Stand-in for com.google.android.gms.location.FusedLocationProviderClient of
// play-services-location, which needs Google Play services at run time (ApiException 17 without
// them) and is left out of the build: it answers from the platform LocationManager instead.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient(
    private val context: Context,
) {
    /**
     * The most recent last known location of the platform's providers (GPS, network, fused...),
     * or null when none has a fix. The caller checks location permission first; without it the
     * platform throws SecurityException.
     */
    val lastLocation: Task<Location>
        @SuppressLint("MissingPermission")
        get() {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location = locationManager.allProviders
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            return Tasks.forResult<Location>(location)
        }
}
