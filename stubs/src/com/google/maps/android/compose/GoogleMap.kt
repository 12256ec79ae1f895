// Stand-in for com.google.maps.android.compose.GoogleMap and MapUiSettings of maps-compose, which
// need Google Play services at run time and are left out of the build: a plain placeholder area,
// not a map renderer. It reports itself loaded and shows the camera target it is given.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.util.Locale

private val PlaceholderColor = Color(0xFFDDE8D0)
private val PlaceholderTextColor = Color(0xFF3A3A3A)

/**
 * The map's UI options; the placeholder has no controls or gestures, so they are only kept.
 */
class MapUiSettings(
    val zoomControlsEnabled: Boolean,
    val tiltGesturesEnabled: Boolean,
    val rotationGesturesEnabled: Boolean,
    val myLocationButtonEnabled: Boolean,
    val mapToolbarEnabled: Boolean,
    val indoorLevelPickerEnabled: Boolean,
    val compassEnabled: Boolean,
)

@Composable
fun GoogleMap(
    cameraPositionState: CameraPositionState,
    uiSettings: MapUiSettings,
    onMapLoaded: () -> Unit = {},
) {
    // uiSettings is ignored, and onMapLoaded fires at once, whereas maps-compose calls it only
    // after the map has rendered.
    val currentOnMapLoaded by rememberUpdatedState(onMapLoaded)
    // Loaded once, when the placeholder first enters composition.
    LaunchedEffect(Unit) { currentOnMapLoaded() }

    val position = cameraPositionState.position
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlaceholderColor),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = String.format(
                Locale.US,
                "Map placeholder\n%.5f, %.5f, zoom %.1f",
                position.target.latitude,
                position.target.longitude,
                position.zoom,
            ),
            color = PlaceholderTextColor,
        )
    }
}
