/*
 * Drives the add-car form through Compose and checks what it leaves in the app's DataStore and
 * which activity it starts. The store is cleared before each test. Helpers launch the activity
 * with or without the first-time extra, fill the three text fields by position, pick a class
 * through its dialog and read whether the activity is finishing. The cases cover a first car, a
 * later car and the form's rules for saving.
 */
package com.evvenor.ui.addcar

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.di.dataStore
import com.evvenor.domain.cars.data.CarDataStore
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddCarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use builds a new CarDataStore over the same app DataStore.
     */
    private val cars get() = CarDataStore(app.dataStore)

    @Before
    fun clearStore() { runBlocking { app.dataStore.edit { it.clear() } } }

    private fun launch(firstTime: Boolean?): ActivityScenario<AddCarActivity> {
        val intent = Intent(app, AddCarActivity::class.java)
        // With null the extra is left out, so the activity gets no value at all rather than false.
        firstTime?.let { intent.putExtra(AddCarActivity.EXTRA_FIRST_TIME_VIEWED, it) }
        return ActivityScenario.launch<AddCarActivity>(intent).also { compose.waitForIdle() }
    }

    /**
     * onActivity runs its block on the main thread before returning, so the captured flag is
     * already set when it is read.
     */
    private fun finishing(scenario: ActivityScenario<*>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    private fun type(brand: String, model: String, plate: String) {
        val fields = compose.onAllNodes(hasSetTextAction())
        // Fields are filled by position: brand, then model, then plate. Reordering the form's text
        // fields would break this.
        listOf(brand, model, plate).forEachIndexed { i, text -> fields[i].performTextReplacement(text) }
    }

    /** The class field is the first clickable that is not a text field; it opens the dialog. */
    private fun pickClass(name: String) {
        compose.onAllNodes(hasClickAction() and !hasSetTextAction())[0].performClick()
        compose.onNodeWithText(name).performClick()
        compose.waitForIdle()
    }

    @Test
    fun firstCarIsStoredAsActiveAndOpensMain() {
        val scenario = launch(firstTime = true)
        type("Toyota", "Vios", "WB 1234")
        pickClass("Medium")
        compose.onNodeWithText("Save").assertIsEnabled().performScrollTo().performClick()
        // Waits up to 5 seconds for the activity to finish, which marks the end of saving, before
        // the store is read.
        compose.waitUntil(5_000) { finishing(scenario) }

        val stored = runBlocking { cars.getAll() }
        // The id is taken from what was stored, so only the other four fields are compared with
        // what was typed and picked.
        assertEquals(listOf(Car(stored[0].id, "Toyota", "Vios", CarClass.MEDIUM, "WB 1234")), stored)
        assertEquals(stored[0].id, runBlocking { cars.getActiveCarId() })
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun laterCarKeepsActiveCarAndJustCloses() {
        val first = runBlocking { cars.insert(Car(brand = "BMW", model = "X5", carClass = CarClass.LARGE, plateNumber = "A 1")) }
        runBlocking { cars.setActiveCar(first.id) }
        // No first-time extra here. With an active car already stored, saving adds the car without
        // changing the active one or opening another screen.
        val scenario = launch(firstTime = null)
        type("Mini", "Cooper", "B 2")
        pickClass("Compact")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntil(5_000) { finishing(scenario) }

        assertEquals(listOf("A 1", "B 2"), runBlocking { cars.getAll() }.map { it.plateNumber })
        assertEquals(first.id, runBlocking { cars.getActiveCarId() })
        // Null means no activity was started after saving.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun saveNeedsEveryFieldAndAMissingClassIsAnError() {
        val scenario = launch(firstTime = true)
        val save = compose.onNodeWithText("Save")
        save.assertIsNotEnabled()
        type("Toyota", "Vios", "WB 1234")
        // Save stays disabled when the text fields are filled but no class is picked.
        save.assertIsNotEnabled()

        // The form without a class cannot be saved from the button; the view model's own guard
        // answers with the error message and stores nothing.
        scenario.onActivity { ViewModelProvider(it)[AddCarViewModel::class.java].onSave() }
        compose.onNodeWithText("Please select the class of your car.").assertExists()
        compose.onNodeWithText("OK").performClick()
        assertEquals(emptyList<Car>(), runBlocking { cars.getAll() })
        // The failed save keeps the user on the form.
        assertEquals(false, finishing(scenario))

        pickClass("Large")
        save.assertIsEnabled()
        // Clearing the third field, the plate, disables Save again, so every field is needed, not
        // only the class.
        compose.onAllNodes(hasSetTextAction())[2].performTextReplacement("")
        save.assertIsNotEnabled()
    }
}
