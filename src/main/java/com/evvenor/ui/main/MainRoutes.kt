/*
 * Picks the main screen from the view model's screen flow and crossfades between the map dashboard
 * and the order form. One view model feeds both screens and the error dialog. Its busy flag
 * controls whether the back gesture works on the order screen.
 */
package com.evvenor.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.evvenor.domain.orders.models.PaymentDetails
import com.evvenor.ui.components.dialogs.ErrorDialog
import com.evvenor.ui.order.PlaceOrderScreen

/**
 * Starting camera target, used only when no saved camera state exists.
 */
private val DEFAULT_MAP_LOCATION = LatLng(52.1505586, -106.73445)
private const val DEFAULT_MAP_ZOOM = 1f
private const val KEY_CAMERA = "camera"

@Composable
fun MainRoutes(
    mainViewModel: MainViewModel,
    navigateToPriceList: () -> Unit,
    navigateToPayment: (PaymentDetails) -> Unit,
    navigateToAddCar: () -> Unit,
    navigateToTutorial: () -> Unit,
    navigateToEmail: () -> Unit,
    navigateToSelectCar: () -> Unit,
) {

    val isBusy by mainViewModel.isBusy().collectAsState()
    val screen by mainViewModel.screen.collectAsState()
    // The saver restores the camera after activity recreation, and the initializer runs only the
    // first time. Because it is created outside Crossfade, the map keeps its position when the
    // user switches to the order screen and back.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.saver, key = KEY_CAMERA) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(DEFAULT_MAP_LOCATION, DEFAULT_MAP_ZOOM)
        }
    }

    Crossfade(
        targetState = screen,
    ) {
        // Any other MainScreens value shows nothing.
        when (it) {
            MainScreens.MAP -> {
                // The same view model serves in the role each screen needs, as it implements
                // DashboardViewModel, PlaceOrderViewModel and ErrorState.
                MainScreen(
                    mainViewModel,
                    cameraPositionState,
                    navigateToPriceList,
                    navigateToAddCar,
                    navigateToSelectCar,
                    navigateToTutorial,
                    navigateToEmail,
                )
            }
            MainScreens.PLACE_ORDER -> {
                PlaceOrderScreen(
                    mainViewModel,
                    navigateToPayment = navigateToPayment,
                    onBackClick = { mainViewModel.clearOrder() },
                    onPricesClick = navigateToPriceList,
                    onChangeCarClick = navigateToSelectCar,
                )
                // Back leaves the order screen unless a request is still running
                BackHandler {
                    // While busy, the enabled BackHandler still takes the back event and ignores
                    // it, so back does nothing.
                    if (!isBusy) {
                        mainViewModel.clearOrder()
                    }
                }
            }
            else -> {}
        }
    }
    // Placed outside Crossfade so the dialog appears over whichever screen is active.
    ErrorDialog(mainViewModel)
}
