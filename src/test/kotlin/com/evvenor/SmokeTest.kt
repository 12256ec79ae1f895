package com.evvenor

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.evvenor.ui.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @get:Rule
    val rule = createAndroidComposeRule<SplashActivity>()

    @Test
    fun launches() {
        rule.mainClock.advanceTimeBy(3000)
        rule.waitForIdle()
        println(rule.onRoot().printToString())
    }
}
