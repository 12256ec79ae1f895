/*
 * Draws the splash as a full-screen white surface with the logo inset by 16 dp. The status bar is
 * turned white with dark icons. After 1500 ms the screen calls onComplete. The preview shows only
 * the content.
 */
package com.evvenor.ui.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evvenor.ui.components.LogoImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.delay

/**
 * Kept as an internal composable lambda so other code in the module can reuse the same logo
 * layout.
 */
internal val splashLogo = @Composable {
    LogoImage(modifier = Modifier.fillMaxSize().padding(16.dp))
}

private const val KEY_SPLASH = "splash"
private const val SPLASH_DURATION = 1500L

@Composable
fun SplashScreen(onComplete: () -> Unit) { //参数是个函数，无返回值
    val systemUiController = rememberSystemUiController()
    // SideEffect reapplies the status-bar colour after every successful recomposition.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = Color.White,
            darkIcons = true,
        )
    }
    SplashContent()
    // Because the key never changes, a later onComplete passed on recomposition is not picked up.
    // Leaving the composition during the delay cancels the timer, so onComplete is not called.
    LaunchedEffect(KEY_SPLASH) { //key固定，只启动一次：等待闪屏时长后回调
        delay(SPLASH_DURATION)
        onComplete()
    }
}

@Composable
private fun SplashContent() {
    Surface(Modifier.fillMaxSize(), color = Color.White) {
        splashLogo()
    }
}

@Preview
@Composable
private fun SplashScreenPreview() {
    // Leaves out the status-bar change and the timed callback.
    SplashContent()
}
