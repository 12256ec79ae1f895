/*
 * Shows a car's brand and model separated by a space, or nothing when the car is null.
 */
package com.evvenor.ui.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.evvenor.domain.cars.models.Car

@Composable
fun CarModelText(car: Car?) {
    val text = remember(car) { car?.let { "${it.brand} ${it.model}" } ?: "" }
    Text(text = text)
}
