package com.evvenor.ui.splash

/**
 * Enum class representing possible next destinations after the splash screen.
 */
enum class NextDestination {
    /**
     * Each entry is handled by SplashActivity.navigateToNext, so adding one needs a branch there.
     */
    ADD_CAR,
    MAIN,
    REVIEW,
    TUTORIAL,
    USER_INFO,
}
