/*
 * Builds the main screen: a stateful MainScreen reads the dashboard view model's state flows and
 * passes plain values and callbacks to a private stateless MainScreen, which lays out a toolbar, a
 * drawer menu, a horizontal row of service options, the map, and an address and order area. Two
 * effects run while the screen is in composition. One moves the camera to each user location the
 * view model emits. The other sends each camera position change to a collector built on the view
 * model. Location requests go through a shared flow: the first map load or a my-location click
 * emits into it, the flow is handed to LocationDataRequester, and a granted result calls
 * onGetUserLocation on the view model.
 */
package com.evvenor.ui.main

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material.DrawerValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.evvenor.domain.address.models.Address
import com.evvenor.ui.components.Address
import com.evvenor.ui.components.LocationDataRequester
import com.evvenor.ui.main.address.EditAddressDialog
import com.evvenor.ui.main.components.EditIconButton
import com.evvenor.ui.main.components.MapViewContainer
import com.evvenor.ui.main.components.MainToolbar
import com.evvenor.ui.main.components.OrderWashButton
import com.evvenor.ui.main.components.ServiceOptionItem
import com.evvenor.ui.main.models.ServiceOption
import com.evvenor.ui.theme.LightGrey
import com.evvenor.ui.theme.EvveNorTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import com.evvenor.ui.main.menu.NavigationMenu

/**
 * Zoom level used whenever the camera jumps to the user's location; tilt and bearing are reset to
 * 0 at the same time.
 */
private const val DEFAULT_MAP_ZOOM = 12f
/**
 * Fixed LaunchedEffect key: because it never changes, the camera-position effect starts once when
 * MainScreen enters composition and is cancelled only when it leaves, never restarted by
 * recomposition.
 */
private const val KEY_CAMERA_MOVED = "location_change"
/**
 * Fixed key for the user-location effect, with the same start-once, cancel-on-leave behaviour as
 * the key above.
 */
private const val KEY_USER_LOCATION = "location_permission"

@Composable
fun MainScreen(
    dashboardViewModel: DashboardViewModel,
    cameraPositionState: CameraPositionState,
    navigateToPrices: () -> Unit,
    navigateToAddCar: () -> Unit,
    navigateToSelectCar: () -> Unit,
    navigateToTutorial: () -> Unit,
    navigateToEmail: () -> Unit
) {
    // Scope tied to this composition; it is passed down so the toolbar and drawer can call the
    // suspending drawer open and close functions from click handlers.
    val scope = rememberCoroutineScope()
    // Each collectAsState below turns a view model flow into Compose state, so a new emission
    // recomposes only the readers of that value.
    val address by dashboardViewModel.address.collectAsState()
    val addressBusy by dashboardViewModel.addressLookupBusy.collectAsState()
    val mapInitialized by dashboardViewModel.mapInitialized.collectAsState()
    val phoneNumber by dashboardViewModel.phoneNumber.collectAsState()
    val selectedServiceOption by dashboardViewModel.selectedServiceOption.collectAsState()
    val serviceOptions by dashboardViewModel.serviceOptions.collectAsState()
    val username by dashboardViewModel.username.collectAsState()

    // extraBufferCapacity = 1 lets tryEmit hold one pending request while the collector is busy
    // instead of failing; a second request made while that slot is still full is dropped and
    // tryEmit returns false. With no replay, a request emitted before anything collects is lost.
    val locationPermissionRequested = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    // Held with remember, not rememberSaveable, so the dialog's open state is reset if the
    // composition is recreated.
    var showEditAddressDialog by remember { mutableStateOf(false) }

    // launchIn(this) starts the collection as a child of the effect's coroutine, so it stops when
    // the effect is cancelled.
    LaunchedEffect(KEY_USER_LOCATION) {
        // Zoom the camera in whenever a user location event arrives
        dashboardViewModel.userLocationEvent
            .onEach {
                // The camera points at the user's location at the default zoom; tilt and bearing
                // return to flat and north-up.
                cameraPositionState.move(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            /* target = */ LatLng(it.latitude, it.longitude),
                            /* zoom = */ DEFAULT_MAP_ZOOM,
                            /* tilt = */ 0f,
                            /* bearing = */ 0f
                        )
                    )
                )
            }
            .launchIn(this)
    }

    // collect suspends for as long as the effect lives, so nothing after it in this block would
    // ever run.
    LaunchedEffect(KEY_CAMERA_MOVED) {
        // snapshotFlow emits again only when the position read here changes and is not equal to
        // the last value, so every camera move, including the zoom above, reaches the view model.
        snapshotFlow { cameraPositionState.position }
            .collect(CameraPositionCollector(dashboardViewModel))
    }

    // Hands state down as plain values and events up as lambdas, so the stateless overload stays
    // previewable without a view model.
    MainScreen(
        cameraPositionState = cameraPositionState,
        selectedServiceOption = selectedServiceOption,
        serviceOptions = serviceOptions,
        username = username,
        phoneNumber = phoneNumber,
        address = address,
        addressBusy = addressBusy,
        onEditAddressClick = { showEditAddressDialog = true },
        onMapLoaded = {
            if (!mapInitialized) {
                // The mapInitialized guard makes only the first map load do this. For example, if
                // the map reloads after the view model has reported initialization, both calls are
                // skipped.
                dashboardViewModel.onMapInitialized()
                // Asks for location permission automatically on the first map load. tryEmit is
                // used because this callback is not a coroutine.
                locationPermissionRequested.tryEmit(Unit)
            }
        },
        onMyLocationClick = { locationPermissionRequested.tryEmit(Unit) },
        onOrderWashClick = dashboardViewModel::onOrderClick,
        onServiceOptionClick = dashboardViewModel::onSelectServiceOption,
        onSaveUserDetails = dashboardViewModel::onSaveUserDetails,
        scope = scope,
        onPricesClick = navigateToPrices,
        navigateToAddCar = navigateToAddCar,
        navigateToSelectCar = navigateToSelectCar,
        navigateToTutorial = navigateToTutorial,
        navigateToEmail = navigateToEmail
    )

    // Only onDismissRequest clears the flag, so the dialog stays in composition until a dismiss
    // arrives.
    if (showEditAddressDialog) {
        // A missing address or a null street starts the field as an empty string.
        EditAddressDialog(
            initialValue = address?.street.orEmpty(),
            onDismissRequest = { showEditAddressDialog = false },
            onSubmit = { dashboardViewModel.onStreetChange(it) },
        )
    }

    // Request location permission and fetch the user's location once it is granted.
    LocationDataRequester(eventBegin = locationPermissionRequested) { granted ->
        if (granted) {
            // A denied permission does nothing here; the camera keeps its current position.
            dashboardViewModel.onGetUserLocation()
        }
    }
}

/**
 * Stateless layout of the screen. A Scaffold holds the toolbar and drawer, and a column stacks the
 * service row, the map and the bottom address area. All data arrives as parameters and every user
 * action is reported through the callbacks.
 */
@Composable
private fun MainScreen(
    cameraPositionState: CameraPositionState,
    selectedServiceOption: ServiceOption?,
    serviceOptions: List<ServiceOption>,
    username: String,
    phoneNumber: String,
    address: Address?,
    addressBusy: Boolean,
    onEditAddressClick: () -> Unit,
    onMapLoaded: () -> Unit,
    onMyLocationClick: () -> Unit,
    onOrderWashClick: () -> Unit,
    onPricesClick: () -> Unit,
    navigateToAddCar: () -> Unit,
    navigateToTutorial: () -> Unit,
    navigateToEmail: () -> Unit,
    navigateToSelectCar: () -> Unit,
    onServiceOptionClick: (ServiceOption) -> Unit,
    onSaveUserDetails: (String, String) -> Unit,
    scope: CoroutineScope
) {
    // The drawer starts closed. Because drawer gestures are disabled below, the only way to open
    // it is the toolbar's menu click.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    Scaffold(
        scaffoldState = rememberScaffoldState(drawerState),
        topBar = {
            MainToolbar(
                onMenuClick = { scope.launch { drawerState.open() } },
                onPricesClick = onPricesClick
            )
        },
        drawerContent = {
            NavigationMenu(
                drawerState = drawerState,
                coroutineScope = scope,
                username = username,
                phoneNumber = phoneNumber,
                onAddCarClick = navigateToAddCar,
                onEmailClick = navigateToEmail,
                onSelectCarClick = navigateToSelectCar,
                onTutorialClick = navigateToTutorial,
                onSaveUserDetails = onSaveUserDetails
            )
        },
        drawerGesturesEnabled = false
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Takes its natural height at the top of the column, before the map.
            ServiceSelectionContainer(
                serviceOptions = serviceOptions,
                selectedServiceOption = selectedServiceOption,
                onServiceClick = onServiceOptionClick
            )
            // weight(1f) gives the map all the height left after the service row and the bottom
            // container have been measured.
            MapViewContainer(
                cameraPositionState = cameraPositionState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onMyLocationClick = onMyLocationClick,
                onMapLoaded = onMapLoaded
            )
            // Sits below the map, so the order button stays visible at any screen height.
            BottomContainer(
                isBusy = addressBusy,
                address = address,
                onEditAddressClick = onEditAddressClick,
                onOrderWashClick = onOrderWashClick
            )
        }
    }
}

/**
 * Stacks the heading above the scrollable row of service options, both at full width.
 */
@Composable
private fun ServiceSelectionContainer(
    serviceOptions: List<ServiceOption>,
    selectedServiceOption: ServiceOption?,
    onServiceClick: (ServiceOption) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ServiceSelectionHeading()
        ServiceSelection(
            serviceOptions = serviceOptions,
            selectedServiceOption = selectedServiceOption,
            onServiceClick = onServiceClick
        )
    }
}

/**
 * Full-width heading with 16 dp padding on every side.
 */
@Composable
private fun ServiceSelectionHeading() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        content = chooseServiceTitle
    )
}

/**
 * Shows every option in a single horizontally scrolling row. The scroll state defaults to a
 * remembered one, so the scroll position survives recomposition.
 */
@Composable
private fun ServiceSelection(
    serviceOptions: List<ServiceOption>,
    selectedServiceOption: ServiceOption?,
    onServiceClick: (ServiceOption) -> Unit,
    scrollState: ScrollState = rememberScrollState()
) {
    Surface(color = LightGrey) {
        // IntrinsicSize.Min sizes the row to the tallest item's minimum height; with fillMaxHeight
        // on each item, every card then takes that same height. Padding comes after
        // horizontalScroll, so it scrolls together with the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(8.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // key(serviceOption) ties each item's composition to its option value instead of its
            // position, so inserting or reordering options does not move item state to the wrong
            // card.
            serviceOptions.forEach { serviceOption ->
                key(serviceOption) {
                    // Selection is decided by equality with the selected option. A null selection
                    // highlights no item, and equal options would all be highlighted. The width is
                    // fixed at 156 dp, so a wide screen shows more cards before it needs to
                    // scroll.
                    ServiceOptionItem(
                        serviceOption = serviceOption,
                        isSelected = serviceOption == selectedServiceOption,
                        modifier = Modifier
                            .width(156.dp)
                            .fillMaxHeight(),
                        onClick = { onServiceClick(serviceOption) }
                    )
                }
            }
        }
    }
}

/**
 * Shows the address and the order button. isBusy controls both: the edit control turns into a
 * progress indicator and ordering is disabled. For example, isBusy = true shows the spinner and a
 * disabled button, while false shows the edit icon and an enabled button.
 */
@Composable
private fun BottomContainer(
    isBusy: Boolean,
    address: Address?,
    onEditAddressClick: () -> Unit,
    onOrderWashClick: () -> Unit
) {
    Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight(), content = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The address and the 24 dp status box overlap in this Box. The address is centred
            // across the full width, and the status box is pinned to the end.
            Box(modifier = Modifier.fillMaxWidth()) {
                Address(
                    address = address,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.CenterHorizontally),
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                // A fixed 24 dp size keeps the layout steady when the spinner and the edit icon
                // swap.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd)
                ) {
                    if (isBusy) {
                        CircularProgressIndicator()
                    } else {
                        EditIconButton(onClick = { onEditAddressClick() })
                    }
                }
            }
            OrderWashButton(
                onClick = { onOrderWashClick() },
                enabled = !isBusy
            )
        }
    })
}

/**
 * Preview of the stateless screen with fixed sample data. addressBusy = true makes it show the
 * spinner and a disabled order button. Clicking a service option updates local state, so selection
 * works in interactive mode.
 */
@Preview
@Composable
private fun MainScreenPreview() {
    // Starts from the first sample option; first() throws if SERVICE_OPTIONS is empty.
    var selectedServiceOption by remember {
        mutableStateOf(SERVICE_OPTIONS.first())
    }
    val scope = rememberCoroutineScope()
    EvveNorTheme {
        MainScreen(
            cameraPositionState = CameraPositionState(),
            selectedServiceOption = selectedServiceOption,
            serviceOptions = SERVICE_OPTIONS,
            username = "",
            phoneNumber = "",
            address = Address(
                city = "Saskatoon",
                country = "Canada",
                street = "123 Sample Street"
            ),
            addressBusy = true,
            onEditAddressClick = { },
            onMapLoaded = { },
            onMyLocationClick = { },
            onOrderWashClick = { },
            onServiceOptionClick = { selectedServiceOption = it },
            onSaveUserDetails = { _, _ -> },
            scope = scope,
            onPricesClick = { },
            navigateToAddCar = { },
            navigateToSelectCar = { },
            navigateToTutorial = { },
            navigateToEmail = { }
        )
    }
}
