/*
 * Renders the launch flow in Compose by showing the splash or terms screen that matches the view
 * model's current screen value, and passes each navigation event from the view model on to the
 * caller. Splash completion and terms acceptance are handed back to the view model.
 */
package com.evvenor.ui.splash

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.evvenor.ui.terms.AcceptTermsScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private const val KEY_ON_NEXT_EVENT = "on_next_event"

@Composable
internal fun SplashRoutes(
    splashViewModel: SplashViewModel,
    onNavigateNext: (NextDestination) -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    //下面这里我们监听状态变化，根据状态进入不同的界面
    val state = splashViewModel.screen.collectAsState()
    // Because the key is a constant, the collector starts once and survives recompositions; it
    // stops when this composable leaves composition.
    LaunchedEffect(KEY_ON_NEXT_EVENT) {
        splashViewModel.onNextEvent.onEach(onNavigateNext).launchIn(this)
    }

    //下面这里我们使用了Crossfade在界面切换时做淡入淡出动画
    Crossfade(targetState = state.value) { screens ->
        when (screens) {
            LaunchScreens.SPLASH -> {
                SplashScreen(
                    onComplete = splashViewModel::onNext
                )
            }
            LaunchScreens.TERMS -> {
                AcceptTermsScreen(splashViewModel::onAcceptTerms) { onOpenUrl(it) }
            }
            else -> {
            }
        }
    }
}
