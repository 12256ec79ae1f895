/*
 * Checks that errors reach Bugsnag, read back through its breadcrumbs. The first test logs through
 * Timber with an exception at four levels and once with a message only, and expects a breadcrumb
 * of matching severity only for error, warning and info. The second stores a string that is not a
 * user under the user key, opens MainActivity and waits for the error dialog. It then checks that
 * the error was reported and that OK dismisses the dialog.
 */
package com.evvenor.logging

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.evvenor.TestServers
import com.evvenor.di.dataStore
import com.evvenor.ui.main.MainActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ErrorReportingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Severities of the errors Bugsnag recorded whose message holds [mark]. */
    private fun reported(mark: String) = Bugsnag.getBreadcrumbs()
        .filter { it.metadata?.get("message")?.toString()?.contains(mark) == true }
        .map { it.metadata!!["severity"] }
        .toSet()

    @Test
    fun timberLogsWithAThrowableReachBugsnagAtTheirSeverity() {
        assertTrue(Timber.forest().any { it is BugsnagTree })
        val logs = listOf<Triple<String, (String) -> Unit, Severity?>>(
            Triple("e", { Timber.e(IllegalStateException(it)) }, Severity.ERROR),
            Triple("w", { Timber.w(IllegalStateException(it)) }, Severity.WARNING),
            Triple("i", { Timber.i(IllegalStateException(it)) }, Severity.INFO),
            Triple("d", { Timber.d(IllegalStateException(it)) }, null),
            Triple("message only", { Timber.e(it) }, null),
        )
        for ((name, log, severity) in logs) {
            // A fresh UUID for each case lets reported see only this case's log, not breadcrumbs
            // left by earlier cases or tests.
            val mark = "$name-${UUID.randomUUID()}"
            log(mark)
            // The name serves as the assertion message; a null severity expects an empty set,
            // meaning no report.
            assertEquals(name, setOfNotNull(severity?.toString()), reported(mark))
        }
    }

    @Test
    fun aViewModelErrorShowsInErrorDialogAndIsReported() {
        TestServers.orders
        val mark = "broken-${UUID.randomUUID()}"
        // Clears every stored preference and puts the mark under the user key, so the failure that
        // follows is reported with the mark in its message.
        runBlocking { app.dataStore.edit { it.clear(); it[stringPreferencesKey("user")] = mark } }

        ActivityScenario.launch(MainActivity::class.java)
        // Idles the main looper on each poll so that posted main-thread work can run, while
        // waiting up to 15 seconds for the dialog title.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("An unexpected error occurred. Please try again.").assertExists()
        assertEquals(setOf(Severity.ERROR.toString()), reported(mark))

        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Something went wrong").assertDoesNotExist()
    }
}
