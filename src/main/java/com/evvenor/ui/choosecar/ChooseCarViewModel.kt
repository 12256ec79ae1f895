/*
 * Holds the choose-car screen state: the car list and the id of the car picked as active. The list
 * is kept in step with the repository by collecting getAllFlow from init. The active id is loaded
 * once, then changed only in memory by onSetCarActive. onDone writes it back to the repository and
 * then emits a one-shot saved event. Repository failures are passed to postError instead of being
 * thrown.
 */
package com.evvenor.ui.choosecar

import androidx.lifecycle.viewModelScope
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.repositories.CarRepository
import com.evvenor.domain.logging.Logger
import com.evvenor.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseCarViewModel @Inject constructor(
    logger: Logger,
    private val carRepository: CarRepository,
) : BaseViewModel(logger) {

    private val _activeCarId: MutableStateFlow<String?> = MutableStateFlow(null)
    val activeCarId: StateFlow<String?> = _activeCarId.asStateFlow()

    private val _cars: MutableStateFlow<List<Car>> = MutableStateFlow(emptyList())
    val cars: StateFlow<List<Car>> = _cars.asStateFlow()

    /**
     * The one-slot buffer holds a saved event for a slow collector instead of suspending emit;
     * with no collector at all, the event is dropped.
     */
    private val _onSavedEvent: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    val onSavedEvent: SharedFlow<Unit> = _onSavedEvent.asSharedFlow()

    init {
        viewModelScope.launch {
            carRepository.getAllFlow().collect {
                _cars.value = it
            }
        }
        launchProgressAction { fetchActiveCar() }
    }

    private suspend fun fetchActiveCar() {
        try {
            _activeCarId.value = carRepository.getActiveCar()?.id
        } catch (e: Exception) {
            postError(e)
        }
    }

    fun onSetCarActive(car: Car) {
        // Nothing is persisted here; the choice reaches the repository only through onDone.
        _activeCarId.value = car.id
    }

    fun onDeleteCar(car: Car) {
        launchProgressAction {
            try {
                // The list returned by delete replaces the cars at once, and the collector in init
                // may overwrite it again.
                _cars.value = carRepository.delete(car)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    fun onDone() {
        launchProgressAction {
            try {
                // This may pass null when no car was ever active; the event below is emitted only
                // if this call does not throw.
                carRepository.setActiveCar(_activeCarId.value)
                _onSavedEvent.emit(Unit)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }
}
