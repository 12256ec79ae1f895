package com.evvenor.ui.main

/**
 * Delay in milliseconds before geocoding, here one second.
 */
private const val GEOCODE_DELAY = 1000L
