/*
 * Screens MainViewModel switches between: the map or order placement.
 */
package com.evvenor.ui.main

enum class MainScreens {
    MAP, PLACE_ORDER
}
