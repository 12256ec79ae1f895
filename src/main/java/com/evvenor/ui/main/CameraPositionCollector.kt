/*
 * Turns each collected camera position's target into Coordinates and forwards it to
 * onUpdateLocation; in MainViewModel, each call restarts the delayed address lookup.
 */
package com.evvenor.ui.main

import com.google.android.gms.maps.model.CameraPosition
import com.evvenor.domain.address.models.Coordinates

import kotlinx.coroutines.flow.FlowCollector

internal class CameraPositionCollector(
    private val dashboardViewModel: DashboardViewModel
) : FlowCollector<CameraPosition> {
    override suspend fun emit(cameraPosition: CameraPosition) {
        val coords = Coordinates(
            cameraPosition.target.latitude,
            cameraPosition.target.longitude
        )
        dashboardViewModel.onUpdateLocation(coords)
    }
}
