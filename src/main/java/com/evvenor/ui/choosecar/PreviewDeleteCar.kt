/*
 * No-op delete handler that accepts a Car and never removes anything.
 */
package com.evvenor.ui.choosecar

import com.evvenor.domain.cars.models.Car

private object PreviewDeleteCar : (Car) -> Unit { override fun invoke(car: Car) {} }
