/*
 * Supplies the device's last known coordinates from the fused location client. It returns null
 * when neither location permission is granted or when no last location exists. getCurrentLocation
 * checks permission first, then turns the client's callback task into a suspend call.
 */
package com.evvenor.domain.address.data.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.evvenor.domain.address.models.Coordinates
import com.evvenor.domain.address.stores.LocationStore

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

public class FusedLocationStore(
    private val context: Context,
) : LocationStore {
    /**
     * Built lazily, so it is only created on the first call that gets past the permission check.
     */
    private val client by lazy { FusedLocationProviderClient(context) }

    override suspend fun getCurrentLocation(): Coordinates? {
        if (!hasLocationPermission()) return null

        // The client can report a null location when the device has no cached fix, and that also
        // becomes null.
        val lastLocation = getLastKnownLocation() ?: return null
        return Coordinates(lastLocation.latitude, lastLocation.longitude)
    }

    /**
     * Either coarse or fine permission is enough.
     */
    private fun hasLocationPermission(): Boolean {
        return (
            context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            )
    }

    private fun Context.hasPermission(permission: String): Boolean {
        // Any result of checkSelfPermission other than PERMISSION_GRANTED counts as denied.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The lint warning is suppressed because getCurrentLocation checks permission before calling
     * this.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLastKnownLocation(): Location? {
        return suspendCancellableCoroutine { continuation ->
            try {
                // A failed task resumes the coroutine with its exception, so the suspend call
                // throws. A successful task resumes with its Location, which may be null.
                client.lastLocation
                    .addOnFailureListener { continuation.resumeWithException(it) }
                    .addOnSuccessListener { continuation.resume(it) }
            } catch (e: SecurityException) {
                // Permission can still be revoked after the check, so a SecurityException is
                // passed to the caller as well.
                continuation.resumeWithException(e)
            } catch (e: Exception) {
                // Any other exception thrown while requesting the task is also handed to the
                // caller.
                continuation.resumeWithException(e)
            }
        }
    }
}
