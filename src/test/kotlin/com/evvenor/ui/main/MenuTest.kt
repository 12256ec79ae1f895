/*
 * Tests the main screen's side menu under Robolectric. openMenu starts the order server, stores
 * only a user (no car), launches the main activity and opens the menu through the first text-less
 * button. It then waits until a node offering a Dismiss action appears. The tests edit and save
 * the user's name and phone, check that each menu item starts its activity, and check that the
 * support email starts only once some app can take a mailto SENDTO intent.
 */
package com.evvenor.ui.main

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.SUPPORT_EMAIL_ADDRESS
import com.evvenor.TestServers
import com.evvenor.di.dataStore
import com.evvenor.domain.user.data.UserDataStore
import com.evvenor.domain.user.models.User
import com.evvenor.ui.addcar.AddCarActivity
import com.evvenor.ui.choosecar.ChooseCarActivity
import com.evvenor.ui.tutorial.TutorialActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The icon buttons carry no text: the toolbar's menu and prices, the drawer's back and edit (or save). */
    private val iconButtons
        get() = compose.onAllNodes(
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and !hasText("", substring = true)
        )

    @Before
    fun openMenu() {
        // Reading TestServers.orders starts the test servers before the activity needs them.
        TestServers.orders
        runBlocking {
            app.dataStore.edit { it.clear() }
            // Only a user is stored, so this run has no active car.
            UserDataStore(app.dataStore).setUser(User("Ann Lee", "3065550100"))
        }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        // Index 0 is the toolbar's menu button, given the order in which icon buttons appear in
        // the semantics tree.
        iconButtons[0].performClick()
        // The open menu exposes a Dismiss action, so its presence marks the menu as fully open.
        compose.waitUntil(5_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss)).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Each call consumes one recorded intent and yields null when none is left, so every check
     * sees only the latest start.
     */
    private fun startedClass() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun showsAndSavesUserDetails() {
        compose.onNodeWithText("Ann Lee").assertExists()
        // The stored ten digits are shown in groups of 3-3-4: "3065550100" becomes "306-555-0100".
        compose.onNodeWithText("306-555-0100").assertExists()

        // The last icon button is the edit control, and after this click it turns into save.
        iconButtons.onLast().performClick()
        // By order, field 0 is the name and field 1 is the phone.
        val fields = compose.onAllNodes(hasSetTextAction())
        // A five-digit phone is rejected, so save must be disabled.
        fields[1].performTextReplacement("30655")
        iconButtons.onLast().assertIsNotEnabled()
        fields[0].performTextReplacement("Bo Chan")
        fields[1].performTextReplacement("4165550199")
        // A ten-digit number makes save usable again.
        iconButtons.onLast().assertIsEnabled().performClick()
        compose.waitForIdle()
        // Saving is asynchronous, so the store is polled until it holds the new user.
        compose.waitUntil(5_000) { runBlocking { UserDataStore(app.dataStore).getUser() } == User("Bo Chan", "4165550199") }
        compose.onNodeWithText("Bo Chan").assertExists()
        compose.onNodeWithText("416-555-0199").assertExists()
    }

    @Test
    fun itemsOpenTheirScreens() {
        compose.onNodeWithText("Select car").performClick()
        // startedClass removes the intent it reads, so each assertion sees only the activity that
        // item just started.
        assertEquals(ChooseCarActivity::class.java.name, startedClass())
        compose.onNodeWithText("Add car").performClick()
        assertEquals(AddCarActivity::class.java.name, startedClass())
        compose.onNodeWithText("Tutorial").performClick()
        assertEquals(TutorialActivity::class.java.name, startedClass())
    }

    @Test
    fun supportEmailGoesToTheSupportAddressOnlyWithAMailApp() {
        compose.onNodeWithText("Support").performClick()
        compose.onNodeWithText("Send us an email").performClick()
        // With no app able to handle the intent, nothing is started.
        assertNull(startedClass())

        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Registers a mail activity whose filter matches SENDTO with the default category and the
        // mailto scheme, so the email intent now resolves.
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            mailApp,
            IntentFilter(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("mailto")
            },
        )
        // The same two taps are repeated now that a handler exists.
        compose.onNodeWithText("Support").performClick()
        compose.onNodeWithText("Send us an email").performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
        // The recipient extra must hold exactly one address: the support address.
        assertArrayEquals(arrayOf(SUPPORT_EMAIL_ADDRESS), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // Sending the mail closes the support dialog.
        compose.onNodeWithText("Send us an email").assertDoesNotExist()
    }
}
