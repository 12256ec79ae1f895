package com.evvenor.ui.splash

/** Represents the launch screens. */
enum class LaunchScreens {
    /**
     * Entries of the launch flow, splash first, then the terms screen.
     */
    SPLASH,
    TERMS,
}
