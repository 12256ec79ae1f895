/*
 * Tests the main map screen under Robolectric at the PHONE size, with the user and car stored by
 * storeUserAndCar. launchMap waits until the camera's starting point has been turned into a street
 * and city. From there, one test moves the camera to a fixed GPS location and sees the new
 * address, one replaces the street through the edit dialog, and one picks a service option and
 * checks its price on the order screen.
 */
package com.evvenor.ui.main

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.evvenor.ui.main.MainTestSupport.ADDRESS
import com.evvenor.ui.main.MainTestSupport.PHONE
import com.evvenor.ui.main.MainTestSupport.app
import com.evvenor.ui.main.MainTestSupport.storeUserAndCar
import com.evvenor.ui.main.MainTestSupport.waitForText
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class MapTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = storeUserAndCar()

    /** Opens the map; its first camera position (the default point) is looked up as an address. */
    private fun launchMap(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also {
            // Reverse geocoding finishes on the main looper, so waitForText idles that looper
            // while polling for the street.
            compose.waitForText(ADDRESS)
            compose.onNodeWithText("Saskatoon, Canada").assertExists()
        }

    @Test
    fun myLocationButtonMovesTheCameraToTheDevice() {
        launchMap().use {
            // Granted after launch but before the tap, so the permission is already in place when
            // the button needs the location.
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 50.445
                longitude = -104.618
                time = System.currentTimeMillis()
            }
            // Sets the last known GPS location that the button is expected to move the camera to.
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

            // The button has no text, so it is found as the clickable node that sits beside the
            // map placeholder text.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Map placeholder", substring = true))).performClick()
            // The placeholder shows the camera as latitude and longitude to five decimals plus the
            // zoom. The fix 50.445, -104.618 reads "50.44500, -104.61800", and the move sets zoom
            // 12.0.
            compose.waitForText("50.44500, -104.61800, zoom 12.0", substring = true)
            compose.waitForText("310 Capital Street")
            compose.onNodeWithText("Regina, Canada").assertExists()
        }
    }

    @Test
    fun editAddressDialogChangesTheStreet() {
        launchMap().use {
            // The order button is also a clickable sibling of the address text, so it is excluded
            // to leave only the edit control.
            compose.onNode(hasClickAction() and hasAnySibling(hasText(ADDRESS)) and !hasText("Order a car wash")).performClick()
            // The dialog's text field starts out holding the current street, which is how it is
            // matched.
            compose.onNode(hasSetTextAction() and hasText(ADDRESS)).performTextReplacement("9 Willow Lane")
            compose.onNodeWithText("Change").performClick()
            compose.onNodeWithText("9 Willow Lane").assertExists()
            // Only the street was edited, so the city line keeps its original value.
            compose.onNodeWithText("Saskatoon, Canada").assertExists()
        }
    }

    @Test
    fun chosenServiceOptionIsTheOneOrdered() {
        launchMap().use {
            // The option may lie below the visible area at this height, so it is scrolled into
            // view before the click.
            compose.onNodeWithText("Elite").performScrollTo().performClick()
            compose.onNodeWithText("Order a car wash").performClick()
            // The order screen names the chosen option with its price, which shows the choice
            // carried over.
            compose.waitForText("Elite - $79.99")
        }
    }
}
