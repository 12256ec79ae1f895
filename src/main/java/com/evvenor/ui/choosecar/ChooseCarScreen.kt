/*
 * Builds the screen for choosing the active car from a list of saved cars. The public overload
 * reads the active car id and the car list from the view model as Compose state, and it also
 * listens for the view model's save event. It then hands plain values and callbacks to a private
 * stateless overload, which the preview also uses. Tapping a card marks that car active, swiping
 * removes it, and the OK button asks the view model to finish. Navigation away through onDone only
 * happens once the view model emits its saved event, not when OK is pressed.
 */
package com.evvenor.ui.choosecar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.evvenor.R
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.ui.components.AppTopAppBar
import com.evvenor.ui.components.LargeButton
import com.evvenor.ui.components.LargeOutlinedButton
import com.evvenor.ui.components.SwipeToDeleteContainer
import com.evvenor.ui.components.TopBarBackButton
import com.evvenor.ui.components.TopBarPricesButton
import com.evvenor.ui.components.images.CarImage
import com.evvenor.ui.components.text.CarModelText
import com.evvenor.ui.theme.MedGrey
import com.evvenor.ui.theme.EvveNorTheme

/**
 * Constant key for the LaunchedEffect below, so recompositions never restart the collector; it
 * starts once when the screen enters composition and is cancelled when it leaves.
 */
private const val KEY_ON_SAVED_EVENT = "on_saved_event"

@Composable
fun ChooseCarScreen(
    chooseCarViewModel: ChooseCarViewModel,
    onAddCarClick: () -> Unit,
    onBackClick: () -> Unit,
    onDone: () -> Unit,
    onPriceListClick: () -> Unit
) {
    // A null id means no card is highlighted, because no car.id can equal null in CarItem's
    // selected check.
    val activeCarId: String? by chooseCarViewModel.activeCarId.collectAsState()
    val cars: List<Car> by chooseCarViewModel.cars.collectAsState()

    // Call onDone whenever the view model reports that the selection was saved
    LaunchedEffect(KEY_ON_SAVED_EVENT) {
        // launchIn(this) ties the collection to the effect's scope, so it stops when the screen
        // leaves composition and cannot fire onDone afterwards.
        chooseCarViewModel.onSavedEvent.onEach { onDone() }.launchIn(this)
    }

    // Car taps, deletes and OK go to the view model, while add, back and price-list stay
    // navigation callbacks owned by the caller.
    ChooseCarScreen(
        activeCarId = activeCarId,
        cars = cars,
        onAddCarClick = onAddCarClick,
        onBackClick = onBackClick,
        onCarClick = chooseCarViewModel::onSetCarActive,
        onDeleteCar = chooseCarViewModel::onDeleteCar,
        onOkClick = chooseCarViewModel::onDone,
        onPriceListClick = onPriceListClick
    )
}

@Composable
private fun ChooseCarScreen(
    activeCarId: String?,
    cars: List<Car>,
    onAddCarClick: () -> Unit,
    onBackClick: () -> Unit,
    onCarClick: (car: Car) -> Unit,
    onDeleteCar: (car: Car) -> Unit,
    onOkClick: () -> Unit,
    onPriceListClick: () -> Unit
) {
    // The Scaffold's padding is applied to the Column so that content starts below the toolbar
    // instead of under it.
    Scaffold(
        topBar = {
            ChooseCarToolbar(
                onBackClick = onBackClick,
                onPriceListClick = onPriceListClick
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // weight(1f) gives the list all height left after the two buttons and the 16dp gaps,
            // which keeps the buttons pinned at the bottom however many cars there are.
            CarList(
                modifier = Modifier.weight(1f),
                activeCarId = activeCarId,
                cars = cars,
                onCarClick = onCarClick,
                onDeleteCar = onDeleteCar
            )
            AddCarButton(onClick = onAddCarClick, modifier = Modifier.fillMaxWidth())
            OkButton(onClick = onOkClick, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun ChooseCarToolbar(
    onBackClick: () -> Unit,
    onPriceListClick: () -> Unit
) {
    AppTopAppBar(
        title = stringResource(R.string.choose_car_title),
        navigationIcon = {
            TopBarBackButton(onClick = onBackClick)
        },
        actions = {
            TopBarPricesButton(onClick = onPriceListClick)
        }
    )
}

@Composable
private fun CarList(
    activeCarId: String?,
    cars: List<Car>,
    modifier: Modifier = Modifier,
    onCarClick: (car: Car) -> Unit,
    onDeleteCar: (car: Car) -> Unit
) {
    // The caller's weight modifier comes first, and fillMaxSize then fills the slot that the
    // weight grants.
    LazyColumn(modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
        // Entries are built by index, one per car, so an empty list renders nothing but the
        // buttons below.
        items(
            count = cars.size,
            itemContent = { index ->
                val car = cars[index]
                SwipeToDeleteContainer(
                    item = car,
                    isSwipeDestructive = true,
                    onDelete = onDeleteCar,
                    background = { isDismissed ->
                        CarItemDeleteBackground(isDismissed)
                    }
                ) {
                    // Selection is an id comparison; with activeCarId "1" and cars "1", "2", "3",
                    // only the first card gets the border and tint.
                    CarItem(
                        car = car,
                        selected = car.id == activeCarId,
                        onClick = { onCarClick(car) }
                    )
                }
            }
        )
    }
}

@Composable
internal fun CarItemDeleteBackground(isDismissed: Boolean) {
    // Vertical padding comes before background, so the red strip is inset 8dp top and bottom like
    // the card in CarItem; the horizontal padding comes after it, so it only moves the icon in
    // from the right edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 8.dp)
            .background(Color.Red)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // contentDescription is null, so the icon carries no accessibility label of its own.
        Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.White)
    }
}

@Composable
internal fun CarItem(
    car: Car,
    selected: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // An unselected card gets a null border, meaning no outline at all rather than a transparent
    // one.
    val stroke = if (selected) BorderStroke(2.dp, MaterialTheme.colors.primary) else null

    // The outer 16dp/8dp padding sits outside the Surface, so the shadow and rounded shape are
    // drawn inside that margin.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = shape,
        border = stroke,
        elevation = 4.dp
    ) {
        // Modifier order matters here: the tint is drawn first, then clickable, then the 16dp
        // inner padding, so the click and ripple area covers the whole card, padding included.
        // Selected cards get the primary colour at 10% alpha.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (selected) MaterialTheme.colors.primary.copy(alpha = 0.1f)
                    else MaterialTheme.colors.surface
                )
                .clickable(onClick = onClick)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                CarModelLabelText(car = car)
                CarPlateLabelText(car = car)
            }
            // The image depends only on carClass, so cars of the same class show the same picture.
            CarImage(carClass = car.carClass)
        }
    }
}

@Composable
private fun CarModelLabelText(car: Car) {
    // Text composables inside that keep their default style read LocalTextStyle, so they render at
    // 20sp unless they set their own style.
    CompositionLocalProvider(LocalTextStyle provides CarModelTextStyle) {
        CarModelText(car = car)
    }
}

@Composable
private fun CarPlateLabelText(car: Car) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only the label runs under the 14sp grey style; the plate number below is outside the
        // provider.
        CompositionLocalProvider(LocalTextStyle provides LabelTextStyle) {
            Text(text = stringResource(R.string.license_plate_label))
        }
        // fontSize 18sp overrides only the size and keeps the rest of the surrounding text style.
        Text(text = car.plateNumber, fontSize = 18.sp)
    }
}

@Composable
private fun AddCarButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    LargeOutlinedButton(
        onClick = onClick,
        content = { Text(text = stringResource(R.string.choose_car_add_car_button_label)) },
        modifier = modifier.padding(horizontal = 16.dp)
    )
}

@Composable
private fun OkButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Only the OK button adds bottom padding, because it is the last element; the Column's 16dp
    // spacing already separates it from the add button.
    LargeButton(
        onClick = onClick,
        content = { Text(text = stringResource(R.string.choose_car_done_button_label)) },
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    )
}

@Preview(showBackground = true)
@Composable
fun ChooseCarScreenPreview() {
    // Sample data for the preview only. Car "1" is marked active below, so the preview shows the
    // selected styling on the first card.
    val cars = listOf(
        Car(
            id = "1",
            brand = "Subaru",
            model = "BRZ",
            carClass = CarClass.COMPACT,
            plateNumber = "ABC123"
        ),
        Car(
            id = "2",
            brand = "BMW",
            model = "5",
            carClass = CarClass.MEDIUM,
            plateNumber = "DEF456"
        ),
        Car(
            id = "3",
            brand = "BMW",
            model = "X5",
            carClass = CarClass.LARGE,
            plateNumber = "DEF456"
        )
    )

    // The theme wrapper supplies MaterialTheme colors, which CarItem reads for its border and
    // tint.
    EvveNorTheme {
        ChooseCarScreen(
            activeCarId = "1",
            cars = cars,
            onBackClick = {  },
            onAddCarClick = {  },
            onCarClick = {  },
            onDeleteCar = {  },
            onOkClick = {  },
            onPriceListClick = {  }
        )
    }
}

/**
 * Applied through CompositionLocalProvider in CarModelLabelText, not passed as a parameter.
 */
private val CarModelTextStyle = TextStyle(fontSize = 20.sp)

/**
 * Grey 14sp style for the licence plate label, supplied through LocalTextStyle in
 * CarPlateLabelText.
 */
private val LabelTextStyle = TextStyle(fontSize = 14.sp, color = MedGrey)
