package com.evvenor.ui.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evvenor.ui.components.LogoImage

/**
 * Held as a composable lambda value so it can be passed as content; the logo fills its container
 * with 16dp padding on every side.
 */
internal val splashLogo = @Composable {
    LogoImage(modifier = Modifier.fillMaxSize().padding(16.dp))
}
