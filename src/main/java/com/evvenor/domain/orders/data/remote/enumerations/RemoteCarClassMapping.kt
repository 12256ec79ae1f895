/*
 * Maps car classes one-to-one between domain CarClass and the serialized RemoteCarClass, in both
 * directions.
 */
package com.evvenor.domain.orders.data.remote.enumerations

import com.evvenor.domain.cars.models.CarClass

/**
 * No else branch, so a new constant in either enum won't compile until it is mapped.
 */
internal fun CarClass.toRemote(): RemoteCarClass =
    when(this){
        CarClass.COMPACT -> RemoteCarClass.COMPACT
        CarClass.LARGE -> RemoteCarClass.LARGE
        CarClass.MEDIUM -> RemoteCarClass.MEDIUM
    }

internal fun RemoteCarClass.toDomain(): CarClass =
    when(this){
        RemoteCarClass.COMPACT -> CarClass.COMPACT
        RemoteCarClass.LARGE -> CarClass.LARGE
        RemoteCarClass.MEDIUM -> CarClass.MEDIUM
    }
