// Stand-in for com.google.maps.android.compose.CameraPositionState of maps-compose, which needs
// Google Play services at run time and is left out of the build: it keeps the camera position it
// is set or moved to, with no map behind it.
package com.google.maps.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState {
    /** Snapshot state, so composables and snapshotFlow see each change. */
    var position: CameraPosition by mutableStateOf(CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f))

    /** Moves the camera at once to where update points. */
    fun move(update: CameraUpdate) {
        position = update.position
    }

    companion object {
        /** Saves the camera position, so the camera survives configuration changes. */
        val saver: Saver<CameraPositionState, CameraPosition> = Saver(
            save = { it.position },
            restore = { CameraPositionState().apply { position = it } },
        )
    }
}
