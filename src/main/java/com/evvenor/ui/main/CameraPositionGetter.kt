/*
 * Reads the camera state's position on each call, so callers always get the current value.
 */
package com.evvenor.ui.main

import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

private class CameraPositionGetter(
    private val cameraPositionState: CameraPositionState
) : () -> CameraPosition {
    override fun invoke(): CameraPosition {
        return cameraPositionState.position
    }
}
