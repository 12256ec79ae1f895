package com.evvenor.ui.addcar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evvenor.R
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.ui.components.BusyOverlayContainer
import com.evvenor.ui.components.ClickableLabelledFieldContent
import com.evvenor.ui.components.LabelledField
import com.evvenor.ui.components.LabelledTextField
import com.evvenor.ui.components.LargeButton
import com.evvenor.ui.components.AppTopAppBar
import com.evvenor.ui.components.TopBarBackButton
import com.evvenor.ui.components.dialogs.ErrorDialog
import com.evvenor.ui.theme.EvveNorTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Composables for the add car screen and sub-screens. */

private const val KEY_ON_DONE_EVENT = "on_done_event"

@Composable
fun AddCarScreen(
    addCarViewModel: AddCarViewModel,
    onBackPressed: (() -> Unit)? = null,
    onDone: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val showSelectCarClassDialog = remember { mutableStateOf(false) }

    val brand by addCarViewModel.brand.collectAsState()
    val model by addCarViewModel.model.collectAsState()
    val carClass by addCarViewModel.carClass.collectAsState()
    val plateNumber by addCarViewModel.plateNumber.collectAsState()
    val isBusy by addCarViewModel.isBusy().collectAsState()
    val isValid by addCarViewModel.isValid.collectAsState()

    // The constant key starts this collector once and keeps it across recompositions; each
    // completion event from the view model then calls onDone. The collection is cancelled when
    // this screen leaves composition.
    LaunchedEffect(KEY_ON_DONE_EVENT) {
        addCarViewModel.onCompleteEvent.onEach { onDone() }.launchIn(this)
    }

    BusyOverlayContainer(isBusy = isBusy) {
        AddCarScreen(
            brand = brand,
            onBrandChange = { addCarViewModel.onBrandChange(it) },
            model = model,
            onModelChange = { addCarViewModel.onModelChange(it) },
            carClass = carClass,
            onCarClassClick = {
                focusManager.clearFocus()
                showSelectCarClassDialog.value = true
            },
            plateNumber = plateNumber,
            onPlateNumberChange = { addCarViewModel.onPlateNumberChange(it) },
            onBackPressed = onBackPressed,
            saveEnabled = isValid,
            onSaveClick = {
                focusManager.clearFocus()
                addCarViewModel.onSave()
            },
        )
    }

    if (showSelectCarClassDialog.value) {
        // Remembered per state holder so the dismiss lambda keeps the same identity across
        // recompositions while the dialog is open.
        val onDismiss =
            remember(showSelectCarClassDialog) { { showSelectCarClassDialog.value = false } }
        // Picking a class both forwards it to the view model and closes the dialog; dismissing
        // without a pick leaves the current class unchanged.
        SelectCarClassDialog(
            onDismissRequest = onDismiss,
            onSelect = {
                addCarViewModel.onCarClassChange(it)
                showSelectCarClassDialog.value = false
            },
        )
    }

    // The view model itself serves as the error state, so any error it reports shows over this
    // screen.
    ErrorDialog(viewModel = addCarViewModel)
}

/**
 * @param brand current value of car brand e.g. "Toyota".
 * @param onBrandChange called when car brand text changes.
 * @param model current value of car model e.g. "Vios".
 * @param onModelChange called when car model text changes.
 * @param carClass currently selected [CarClass] or null if no value is selected.
 * @param onCarClassClick called when [carClass] field of the screen is clicked.
 * @param plateNumber current value of car plate number e.g. WB 1234.
 * @param onPlateNumberChange called when car plate number text changes.
 * @param onBackPressed top bar back navigation button callback or null if back navigation button
 *        should not be displayed on the top bar.
 * @param saveEnabled if the save button is enabled or disabled.
 * @param onSaveClick called when save button is clicked.
 */
@Composable
fun AddCarScreen(
    brand: String,
    onBrandChange: (String) -> Unit,
    model: String,
    onModelChange: (String) -> Unit,
    carClass: CarClass?,
    onCarClassClick: () -> Unit,
    plateNumber: String,
    onPlateNumberChange: (String) -> Unit,
    onBackPressed: (() -> Unit)? = null,
    scrollState: ScrollState = rememberScrollState(),
    saveEnabled: Boolean,
    onSaveClick: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = { AddCarTopBar(onBackPressed = onBackPressed) },
        content = { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                        .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                BrandTextInput(
                    brand,
                    onBrandChange,
                )

                ModelTextInput(
                    model,
                    onModelChange,
                )

                ClassTextInput(
                    carClass,
                    onCarClassClick,
                )

                PlateNumberTextInput(
                    plateNumber,
                    onPlateNumberChange,
                )

                // Takes the remaining height so the save button sits at the bottom when the fields
                // are shorter than the screen.
                Spacer(Modifier.weight(1f))

                // Stays disabled while isValid from the view model is false, so onSave is only
                // reachable from a valid form.
                LargeButton(
                    onClick = onSaveClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = saveEnabled,
                ) {
                    Text(stringResource(R.string.save))
                }
            }
        },
    )
}

/**
 * @param onBackPressed top bar back navigation button callback or null if back navigation button
 *        should not be displayed on the top bar.
 */
@Composable
private fun AddCarTopBar(onBackPressed: (() -> Unit)?) {
    AppTopAppBar(
        title = stringResource(R.string.add_car_title),
        navigationIcon = onBackPressed?.let {
            {
                TopBarBackButton(
                    onClick = it,
                )
            }
        },
    )
}

/**
 * @param value current value of car brand e.g. "Toyota".
 * @param onChange called when car brand text changes.
 */
@Composable
private fun BrandTextInput(
    value: String,
    onChange: (String) -> Unit,
) {
    LabelledTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        label = stringResource(R.string.add_car_brand_label),
        singleLine = true,
    )
}

/**
 * @param value current value of car model e.g. "Vios".
 * @param onChange called when car model text changes.
 */
@Composable
private fun ModelTextInput(
    value: String,
    onChange: (String) -> Unit,
) {
    LabelledTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        label = stringResource(R.string.add_car_model_label),
        singleLine = true,
    )
}

/**
 * @param carClass currently selected [CarClass] or null if no value is selected.
 * @param onClick called when button to select car class is clicked.
 */
@Composable
private fun ClassTextInput(
    carClass: CarClass?,
    onClick: () -> Unit,
) {
    // A null carClass, or one with no entry in CAR_CLASS_MAP, shows an empty string rather than
    // failing, so the field stays blank until a class is picked.
    val carClassText = carClass?.let { CAR_CLASS_MAP[carClass] }?.let { stringRes -> stringResource(stringRes) }
        ?: ""
    LabelledField(
        label = {
            Text(stringResource(R.string.car_class_title))
        },
    ) {
        ClickableLabelledFieldContent(
            modifier = Modifier.fillMaxWidth(),
            onClick,
        ) {
            Text(carClassText)
        }
    }
}

/**
 * @param value current value of car plate number e.g. WB 1234.
 * @param onChange called when car plate number text changes.
 */
@Composable
private fun PlateNumberTextInput(
    value: String,
    onChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The last field uses ImeAction.Done and clears focus to close the keyboard; it does not
    // trigger save.
    LabelledTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
        ),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        label = stringResource(R.string.add_plate_number_label),
        singleLine = true,
    )
}

/**
 * The taller preview fits every field and the save button without scrolling.
 */
@Preview(heightDp = 1000)
@Composable
private fun AddCarScreenPreview() {
    EvveNorTheme {
        AddCarScreen(
            brand = "Toyota",
            onBrandChange = {},
            model = "Vios",
            onModelChange = {},
            carClass = CarClass.COMPACT,
            onCarClassClick = {},
            plateNumber = "WB 1234",
            onPlateNumberChange = {},
            saveEnabled = true,
        ) {}
    }
}
