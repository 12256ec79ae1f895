/*
 * Holds the add-car form as four StateFlows, each set by its own change handler, and derives a
 * validity flag from all four. onSave builds a Car from the current values inside the base class's
 * progress action and passes it to the use case. Success is signalled through a one-shot event
 * flow, and errors go to postError instead.
 */
package com.evvenor.ui.addcar

import androidx.lifecycle.viewModelScope
import com.evvenor.R
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.cars.usecases.AddCarUseCase
import com.evvenor.domain.logging.Logger
import com.evvenor.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AddCarViewModel @Inject constructor(
    logger: Logger,
    private val addCarUseCase: AddCarUseCase,
) : BaseViewModel(logger) {

    private val _brand = MutableStateFlow("")
    val brand: StateFlow<String> = _brand.asStateFlow()

    private val _model = MutableStateFlow("")
    val model: StateFlow<String> = _model.asStateFlow()

    private val _carClass = MutableStateFlow<CarClass?>(null)
    val carClass: StateFlow<CarClass?> = _carClass.asStateFlow()

    private val _plateNumber = MutableStateFlow("")
    val plateNumber: StateFlow<String> = _plateNumber.asStateFlow()

    /**
     * This is true only when brand, model and plate are non-empty and a class is chosen, so a
     * brand of " " still passes. It starts on the first subscriber and is false until then.
     */
    val isValid: StateFlow<Boolean> = combine(brand, model, carClass, plateNumber) { b, m, c, p ->
        b.isNotEmpty() && m.isNotEmpty() && c != null && p.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * With no replay, an event emitted while nothing is collecting is lost. The single buffer slot
     * lets one emit go through without waiting for a slow collector.
     */
    private val _onCompleteEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val onCompleteEvent: SharedFlow<Unit> = _onCompleteEvent.asSharedFlow()

    fun onBrandChange(value: String) { _brand.value = value }
    fun onModelChange(value: String) { _model.value = value }
    fun onCarClassChange(value: CarClass) { _carClass.value = value }
    fun onPlateNumberChange(value: String) { _plateNumber.value = value }

    fun onSave() {
        launchProgressAction {
            // A car class must be chosen before the car can be saved.
            val carClassValue = _carClass.value
            // onSave does not consult isValid, so a missing class is caught here. Empty text
            // fields are not rechecked.
            if (carClassValue == null) {
                postError(R.string.add_car_class_required_validation)
                return@launchProgressAction
            }
            val car = Car(
                brand = _brand.value,
                model = _model.value,
                carClass = carClassValue,
                plateNumber = _plateNumber.value,
            )
            val result = addCarUseCase(car)
            result.exceptionOrNull()?.let { postError(it) }
            if (result.isSuccess) {
                _onCompleteEvent.emit(Unit)
            }
        }
    }
}
