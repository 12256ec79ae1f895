/*
 * Service tiers, each fixed to a Double price ranging from 24.99 up to 79.99.
 */
package com.evvenor.domain.orders.enumerations

enum class ServiceType(val price: Double) {
    LUXURY(24.99),
    ULTIMATE(39.99),
    ELITE(79.99)
}
