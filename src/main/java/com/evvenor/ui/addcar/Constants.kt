/*
 * Maps three car classes to their label string resources; looking up any other class returns null.
 */
package com.evvenor.ui.addcar

import com.evvenor.R
import com.evvenor.domain.cars.models.CarClass

val CAR_CLASS_MAP: Map<CarClass, Int> = mapOf(
    CarClass.COMPACT to R.string.car_type_compact,
    CarClass.MEDIUM to R.string.car_type_medium,
    CarClass.LARGE to R.string.car_type_large,
)
