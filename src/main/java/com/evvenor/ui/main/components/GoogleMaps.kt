/*
 * Shows a Google map driven by a caller-owned CameraPositionState, with built-in controls and
 * gestures for tilt and rotation turned off. A fixed marker and a tappable location image are
 * layered over it. The marker stays at the centre of the view while the map moves beneath it.
 */
package com.evvenor.ui.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.evvenor.R

private val MarkerSize = 64.dp
/**
 * With a 64 dp marker this is -32 dp, which moves the centred image up by half its height so its
 * bottom edge sits on the view's centre.
 */
private val MarkerOffset = -(MarkerSize / 2)

@Composable
fun MapViewContainer(
    cameraPositionState: CameraPositionState,
    modifier: Modifier = Modifier,
    onMyLocationClick: () -> Unit,
    onMapLoaded: () -> Unit = {},
) {
    // remember keeps one MapUiSettings instance across recompositions instead of building a new
    // one each time.
    val settings = remember {
        MapUiSettings(
            zoomControlsEnabled = false,
            tiltGesturesEnabled = false,
            rotationGesturesEnabled = false,
            myLocationButtonEnabled = false,
            mapToolbarEnabled = false,
            indoorLevelPickerEnabled = false,
            compassEnabled = false,
        )
    }

    // Box draws its children in order, so the marker and the location image appear on top of the
    // map.
    Box(modifier = modifier) {
        GoogleMap(
            cameraPositionState = cameraPositionState,
            uiSettings = settings,
            onMapLoaded = onMapLoaded,
        )

        TargetLocationMarker(Modifier.align(Alignment.Center))

        // Padding comes before clip and clickable, so the 16 dp margin does not react to taps and
        // the press indication is clipped to the circle.
        MyLocationButton(
            Modifier
                .padding(16.dp)
                .clip(CircleShape)
                .align(Alignment.BottomEnd)
                .clickable { onMyLocationClick() }
        )
    }
}

@Composable
private fun TargetLocationMarker(modifier: Modifier = Modifier) {
    // A null contentDescription means accessibility services skip this image.
    Image(
        painter = painterResource(R.drawable.img_map_marker),
        contentDescription = null,
        modifier = modifier
            .size(MarkerSize)
            .offset(y = MarkerOffset),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun MyLocationButton(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.img_location),
        contentDescription = null,
        modifier = modifier.size(56.dp),
        contentScale = ContentScale.Fit,
    )
}
