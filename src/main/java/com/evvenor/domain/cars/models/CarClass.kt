/*
 * Lists the three size classes a Car can be assigned.
 */
package com.evvenor.domain.cars.models

enum class CarClass {
    COMPACT,
    LARGE,
    MEDIUM
}
