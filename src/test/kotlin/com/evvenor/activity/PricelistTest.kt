/*
 * Robolectric Compose tests for the price list screen. The first launches PricelistActivity and
 * checks for the heading and three service rows. The second launches ChooseCarActivity, clicks the
 * top bar's prices button and checks that PricelistActivity is the next activity started.
 */
package com.evvenor.activity

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.ui.choosecar.ChooseCarActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PricelistTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsEachServiceWithItsPrice() {
        ActivityScenario.launch(PricelistActivity::class.java)
        compose.onNodeWithText("Prices").assertExists()
        // Both texts must match the same node, so each price is checked against its own service
        // rather than anywhere on the screen.
        listOf("Luxury" to "$24.99", "Ultimate" to "$39.99", "Elite" to "$79.99").forEach { (name, price) ->
            compose.onNode(hasText(name) and hasText(price)).assertExists()
        }
    }

    @Test
    fun priceButtonOpensPriceList() {
        ActivityScenario.launch(ChooseCarActivity::class.java)
        // The top bar's two icon buttons carry no text: back, then prices.
        compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).onLast().performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(PricelistActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
