/*
 * A Robolectric and Compose test of UserActivity's form. Save stays disabled until there is a name
 * and a valid Canadian phone number. The phone field shows dashes, and saving stores the user and
 * starts AddCarActivity.
 */
package com.evvenor.ui.user

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.input.ImeAction
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.di.dataStore
import com.evvenor.domain.user.data.UserDataStore
import com.evvenor.domain.user.models.User
import com.evvenor.ui.addcar.AddCarActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun clearStore() = runBlocking<Unit> { app.dataStore.edit { it.clear() } }

    @Test
    fun nextOnlyWithNameAndCanadianPhoneThenSavedAndOnToAddCar() {
        ActivityScenario.launch(UserActivity::class.java)
        val save = compose.onNodeWithText("Save")
        // The text fields in composition order: index 0 is the name and index 1 is the phone.
        val fields = compose.onAllNodes(hasSetTextAction())
        save.assertIsNotEnabled()
        fields[1].performTextInput("3065550123")
        // The ten typed digits are shown dashed, as 306-555-0123.
        compose.onNode(hasSetTextAction() and hasText("306-555-0123")).assertExists()
        save.assertIsNotEnabled()
        fields[0].performTextInput("Alex Martin")
        save.assertIsEnabled()
        // Nine digits is not a valid number, so Save turns off again even with a name.
        fields[1].performTextReplacement("306555012")
        save.assertIsNotEnabled()
        // Eleven digits with a leading 1 is accepted.
        fields[1].performTextReplacement("13065550123")
        // The phone field is the last one, so its keyboard key is Done, which closes the keyboard.
        fields[1].assert(hasImeAction(ImeAction.Done))
        save.assertIsEnabled().performClick()

        // The main looper is idled on each poll so the save work and the navigation can run. peek
        // leaves the intent in place for the next line to take.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).peekNextStartedActivity() != null
        }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AddCarActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("first_time_viewed", false))
        // The phone is stored as the raw digits typed, not the dashed display form.
        assertEquals(User("Alex Martin", "13065550123"), runBlocking { UserDataStore(app.dataStore).getUser() })
    }
}
