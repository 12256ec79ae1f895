/*
 * Builds one lazy-list row from the car at the given index in cars. The row sits inside
 * AnimatedSwipeDismiss, whose dismiss callback passes the car to onDeleteCar. A tap on the CarItem
 * passes the same car to onCarClick. The row is drawn as selected when the car's id matches
 * activeCar.
 */
package com.evvenor.ui.choosecar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier

import com.evvenor.domain.cars.models.Car
import com.evvenor.ui.components.AnimatedSwipeDismiss

private class CarListItem(
    private val cars: List<Car>,
    private val onDeleteCar: (Car) -> Unit,
    private val activeCar: String,
    private val onCarClick: (Car) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within cars, otherwise indexing throws IndexOutOfBoundsException.
        val car = cars[index]

        // Keying by plate number ties the row's remembered state to the car, not its position, so
        // deleting an earlier car keeps later rows' state intact.
        key(car.plateNumber) {
            AnimatedSwipeDismiss(
                modifier = Modifier.fillMaxWidth(),
                item = car,
                background = { },
                onDismiss = { onDeleteCar(it) }
            ) {
                // The filled surface-coloured box keeps the content opaque over the empty dismiss
                // background.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colors.surface)
                ) {
                    // Selection needs an exact match between car.id and activeCar; no partial or
                    // case-insensitive comparison is made.
                    CarItem(
                        car = car,
                        selected = car.id == activeCar
                    ) {
                        onCarClick(car)
                    }
                }
            }
        }
    }
}
