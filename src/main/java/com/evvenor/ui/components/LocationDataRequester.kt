/*
 * Asks for location permission each time eventBegin emits and reports the outcome through onDone.
 * On each emission it first checks whether the permission is already held and, if so, reports true
 * at once with no dialog. Otherwise it picks one of three launchers by SDK level, and that
 * launcher's result callback reports the answer. The launchers are registered during composition,
 * before any emission can use them. Collection runs inside a LaunchedEffect, so it lives only
 * while this composable is in the composition.
 */
package com.evvenor.ui.components

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A constant key means recomposition never restarts the effect, so the flow is collected by one
 * coroutine for as long as the composable stays in the composition.
 */
private const val KEY_LOCATION_PERMISSION_CHECK = "location_permission_check"

@Composable
fun LocationDataRequester(
    eventBegin: SharedFlow<Unit>,
    onDone: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The effect below starts once, so it reads the caller's latest onDone through this state.
    val currentOnDone by rememberUpdatedState(onDone)

    val launchRequestLocationPermissionSdk28Down =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            onDone(it)
        }

    val launchRequestLocationPermissionSdk30 =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            onDone(it)
        }

    // On S and up coarse and fine are requested together, because the user may grant only
    // approximate location.
    val launchRequestLocationPermissionSdk31Up =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // A key missing from the result map compares as not true, so it counts as denied; for
            // example {COARSE=true, FINE=false} still reports true.
            val semiGranted = it[ACCESS_COARSE_LOCATION] == true
            val fullGranted = it[ACCESS_FINE_LOCATION] == true
            onDone(semiGranted || fullGranted)
        }

    LaunchedEffect(key1 = KEY_LOCATION_PERMISSION_CHECK) {
        eventBegin
            .onEach {
                // This check runs on every emission, so a later emission after a grant reports
                // true without launching a dialog again.
                if (hasLocationPermission(context)) {
                    currentOnDone(true)
                } else {
                    launchRequestLocationPermission(
                        launchRequestLocationPermissionSdk28Down,
                        launchRequestLocationPermissionSdk30,
                        launchRequestLocationPermissionSdk31Up,
                    )
                }
            }.launchIn(this)
    }
}

/**
 * Below Q (API 29) fine is required, Q through R (29–30) needs only coarse, and S (31) and up
 * accept either; for example, API 30 with only coarse granted returns true.
 */
private fun hasLocationPermission(context: Context): Boolean {
    return when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
            context.hasPermission(ACCESS_FINE_LOCATION)
        }
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
            context.hasPermission(ACCESS_COARSE_LOCATION)
        }
        else -> {
            context.hasPermission(ACCESS_FINE_LOCATION) // Check fine first on S and up
                    || context.hasPermission(ACCESS_COARSE_LOCATION)
        }
    }
}

private fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

private fun launchRequestLocationPermission(
    launchRequestLocationPermissionSdk28Down: ManagedActivityResultLauncher<String, Boolean>,
    launchRequestLocationPermissionSdk30: ManagedActivityResultLauncher<String, Boolean>,
    launchRequestLocationPermissionSdk31Up: ManagedActivityResultLauncher<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>,
) {
    // Uses the same SDK thresholds as hasLocationPermission to choose which launcher runs.
    when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
            launchRequestLocationPermissionSdk28Down.launch(ACCESS_FINE_LOCATION)
        }
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> {
            launchRequestLocationPermissionSdk30.launch(ACCESS_FINE_LOCATION)
        }
        else -> {
            launchRequestLocationPermissionSdk31Up.launch(
                arrayOf(
                    ACCESS_COARSE_LOCATION, // Semi location on S and up
                    ACCESS_FINE_LOCATION // Full location on S and up
                )
            )
        }
    }
}
