package com.evvenor

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.di.dataStore
import com.evvenor.domain.cars.data.CarDataStore
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.terms.data.TermsDataStore
import com.evvenor.domain.tutorial.data.TutorialDataStore
import com.evvenor.domain.user.data.UserDataStore
import com.evvenor.domain.user.models.User
import com.evvenor.ui.splash.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android would (README: `mvn -B -q test -Dtest=StartApp`): launches
 * SplashActivity in the manifest's EvveNorApplication, against the stubs/ servers on 127.0.0.1,
 * and prints the text of each screen it reaches, following the activities each one starts.
 * `-Dstored=terms,tutorial,user,car` stores that state first, to reach the other screens.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Touching TestServers starts both stubs and sets the host properties before the app reads
        // them.
        TestServers.orders
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Names are trimmed, so "terms, user" works too; unknown names store nothing.
        store(System.getProperty("stored", "").split(",").map { it.trim() }.toSet())
        var next: Intent? = Intent(app, SplashActivity::class.java)
        repeat(MAX_SCREENS) {
            // A screen that starts no activity of the app ends the walk early; otherwise at most
            // MAX_SCREENS (six) screens are printed.
            val intent = next ?: return
            lateinit var activity: Activity
            // onActivity runs synchronously on the main thread, so activity is set before it is
            // read below.
            ActivityScenario.launch<Activity>(intent).onActivity { activity = it }
            // Twice, so that answers from the servers (such as the map's address) arrive.
            repeat(2) {
                // Each pass gives 2 s of Compose clock and 2 s of looper time, then 1 s of real
                // time for work off the main thread. Two passes give 4 s simulated and 2 s real
                // per screen.
                compose.mainClock.advanceTimeBy(SCREEN_TIME_MS)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SCREEN_TIME_MS))
                compose.waitForIdle()
                Thread.sleep(SCREEN_TIME_MS / 2)
            }
            // shortClassName is relative to the package, for example ".ui.splash.SplashActivity".
            println("== ${intent.component?.shortClassName}")
            screenText(activity.window.decorView).forEach { println("   $it") }
            // Only the app's own screens are followed, not a permission request.
            next = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.packageName == app.packageName }
        }
    }

    /**
     * Writes straight to the app's DataStore before any activity starts, so the splash screen sees
     * this state on its first read.
     */
    private fun store(state: Set<String>) = runBlocking {
        val dataStore = ApplicationProvider.getApplicationContext<Application>().dataStore
        if ("terms" in state) TermsDataStore(dataStore).setTermsAccepted(true)
        if ("tutorial" in state) TutorialDataStore(dataStore).setTutorialViewed(true)
        if ("user" in state) UserDataStore(dataStore).setUser(User("Alex Martin", "3065550123"))
        if ("car" in state) {
            val cars = CarDataStore(dataStore)
            // The active car is set from the id that insert returns, so the stored car and the
            // active id agree.
            cars.setActiveCar(cars.insert(Car(brand = "Toyota", model = "Corolla", carClass = CarClass.COMPACT, plateNumber = "ABC 123")).id)
        }
    }

    /** The Compose text of the screen, or the text views of a view-based one. */
    private fun screenText(root: View): List<String> {
        // Any failure to query Compose counts as no Compose text and falls back to the view tree.
        val composed = runCatching {
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        }.getOrDefault(emptyList())
        if (composed.isNotEmpty()) return composed
        // Walks the tree depth-first, so text comes out in layout order.
        return when (root) {
            is TextView -> listOf(root.text.toString())
            is ViewGroup -> (0 until root.childCount).flatMap { screenText(root.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private companion object {
        /**
         * Caps the walk in case screens keep starting each other.
         */
        const val MAX_SCREENS = 6
        const val SCREEN_TIME_MS = 2_000L
    }
}
