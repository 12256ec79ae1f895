/*
 * Checks the car-choosing screen under Robolectric, driving it through Compose semantics. Each
 * test starts from a cleared DataStore that holds two cars, with the first one active. The first
 * test shows that tapping a car changes the stored active car only after Done is pressed and the
 * activity finishes. The second shows that swiping a car left removes it from the store, and that
 * the add-car entry starts the add-car screen without the first-time extra while this screen stays
 * open.
 */
package com.evvenor.ui.choosecar

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.di.dataStore
import com.evvenor.domain.cars.data.CarDataStore
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.ui.addcar.AddCarActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseCarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The getter builds a new CarDataStore on every access, each over the same app DataStore, so
     * reads made after the UI writes see the current stored state.
     */
    private val cars get() = CarDataStore(app.dataStore)
    /**
     * Set from the value insert returns, because that copy carries the id and is what equality
     * checks against the store compare to.
     */
    private lateinit var first: Car
    private lateinit var second: Car

    @Before
    fun storeCars() = runBlocking<Unit> {
        // Clearing first means each test starts from an empty store, whatever earlier tests wrote.
        app.dataStore.edit { it.clear() }
        first = cars.insert(Car(brand = "Subaru", model = "BRZ", carClass = CarClass.COMPACT, plateNumber = "ABC123"))
        second = cars.insert(Car(brand = "BMW", model = "X5", carClass = CarClass.LARGE, plateNumber = "DEF456"))
        // With the first car active, a later active id equal to the second car's id can only come
        // from the screen.
        cars.setActiveCar(first.id)
    }

    /**
     * waitForIdle lets the first composition settle before any node is queried.
     */
    private fun launch() = ActivityScenario.launch(ChooseCarActivity::class.java).also { compose.waitForIdle() }

    /**
     * onActivity runs the block on the main thread and returns nothing, so the flag is copied out
     * through a captured var.
     */
    private fun finishing(scenario: ActivityScenario<*>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    @Test
    fun pickedCarIsStoredAsActiveOnDone() {
        val scenario = launch()
        compose.onNodeWithText("ABC123").assertExists()
        compose.onNodeWithText("DEF456").performClick()
        // The tap only selects the car in the UI; the stored active car is still the first one
        // until Done.
        assertEquals(first.id, runBlocking { cars.getActiveCarId() })

        compose.onNodeWithText("Done").performClick()
        // Polls until the activity is finishing; the check below expects the new active id to be
        // written by then.
        compose.waitUntil(5_000) { finishing(scenario) }
        assertEquals(second.id, runBlocking { cars.getActiveCarId() })
    }

    @Test
    fun swipedCarIsDeletedAndAddCarOpensAddCar() {
        val scenario = launch()
        compose.onNodeWithText("ABC123").performTouchInput { swipeLeft() }
        compose.waitForIdle()
        // Moves the Compose test clock 500 ms so work after the swipe that runs on that clock can
        // finish.
        compose.mainClock.advanceTimeBy(500)
        // Car equality is used, so the store must hold exactly the inserted second car and nothing
        // else.
        compose.waitUntil(5_000) { runBlocking { cars.getAll() } == listOf(second) }
        compose.onNodeWithText("ABC123").assertDoesNotExist()
        compose.onNodeWithText("DEF456").assertExists()

        compose.onNodeWithText("Add a car").performClick()
        // Robolectric records started intents, and nextStartedActivity removes and returns the
        // oldest one.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AddCarActivity::class.java.name, started.component?.className)
        // Opened from this screen, the add-car screen is not flagged as a first-time view.
        assertFalse(started.hasExtra(AddCarActivity.EXTRA_FIRST_TIME_VIEWED))
        assertFalse(finishing(scenario))
    }
}
