/*
 * Converts ServiceType to and from RemoteServiceType by matching constant names, so the wire
 * phrases stay confined to RemoteServiceType.
 */
package com.evvenor.domain.orders.data.remote.enumerations

import com.evvenor.domain.orders.enumerations.ServiceType

internal fun ServiceType.toRemote(): RemoteServiceType =
    when(this){
        ServiceType.ELITE -> RemoteServiceType.ELITE
        ServiceType.LUXURY -> RemoteServiceType.LUXURY
        ServiceType.ULTIMATE -> RemoteServiceType.ULTIMATE
    }

/**
 * Pairs by name, not by phrase: decoding "Washing the body" yields ServiceType.LUXURY.
 */
internal fun RemoteServiceType.toDomain(): ServiceType =
    when(this){
        RemoteServiceType.ELITE -> ServiceType.ELITE
        RemoteServiceType.LUXURY -> ServiceType.LUXURY
        RemoteServiceType.ULTIMATE -> ServiceType.ULTIMATE
    }
