/*
 * Tests where the splash screen sends the user after its delay, based on what the cleared
 * DataStore holds. route launches the splash, moves the Compose clock past the delay and consumes
 * the first started activity that Robolectric records. With terms not accepted, the terms appear
 * inside the splash after the delay and no activity starts, even when a review is long due. With
 * everything stored the target is the main screen. Otherwise the target is, in order, a review
 * that is more than 24 hours old, the tutorial, user details, then add car with the first-time
 * flag.
 */
package com.evvenor.ui.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.TestServers
import com.evvenor.di.dataStore
import com.evvenor.domain.cars.data.CarDataStore
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.orders.data.local.PendingReviewDataStore
import com.evvenor.domain.orders.models.PendingReview
import com.evvenor.domain.terms.data.TermsDataStore
import com.evvenor.domain.tutorial.data.TutorialDataStore
import com.evvenor.domain.user.data.UserDataStore
import com.evvenor.domain.user.models.User
import com.evvenor.ui.addcar.AddCarActivity
import com.evvenor.ui.main.MainActivity
import com.evvenor.ui.review.ReviewActivity
import com.evvenor.ui.tutorial.TutorialActivity
import com.evvenor.ui.user.UserActivity
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The same DataStore instance is used for every write and for what the app reads.
     */
    private val store = app.dataStore

    @Before
    fun clearStore() = runBlocking<Unit> {
        // Reading TestServers.orders starts the test servers before any screen needs them.
        TestServers.orders
        store.edit { it.clear() }
    }

    /**
     * Always uses order id 7, dated age before now; a later call replaces the earlier entry.
     */
    private fun reviewAged(age: Duration) = runBlocking {
        PendingReviewDataStore(store).setPendingReview(PendingReview(7, Instant.now().minus(age)))
    }

    /** Launches the splash, lets its 1.5 s pass and returns the activity it starts. */
    private fun route(): Intent {
        ActivityScenario.launch(SplashActivity::class.java)
        // 1,600 ms is just past the 1.5 s delay.
        compose.mainClock.advanceTimeBy(1_600)
        // peekNextStartedActivity leaves the intent in place, so the next line can consume it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // Idling the looper runs posted work, and advancing one frame lets work timed on the
        // Compose clock run even when auto-advance is off.
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
        condition()
    }

    private fun termsShown() = compose.onAllNodesWithText("Terms and Conditions").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun nothingAcceptedShowsTermsAfterSplashEvenWithReviewDue() {
        reviewAged(Duration.ofDays(2))
        // With auto-advance off, the Compose clock moves only when the test moves it, so the delay
        // can be checked on both sides.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(SplashActivity::class.java)
        // 1,300 ms is short of the 1.5 s delay.
        compose.mainClock.advanceTimeBy(1_300)
        repeat(5) { Thread.sleep(50); waitFor { true } } // time to read the store, were the splash to route early
        assertFalse(termsShown())
        // 1,300 + 200 = 1,500 ms reaches the delay.
        compose.mainClock.advanceTimeBy(200)
        waitFor { termsShown() }
        // The terms are shown in place, so no other activity was started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun everythingStoredGoesToMain() = runBlocking<Unit> {
        TermsDataStore(store).setTermsAccepted(true)
        TutorialDataStore(store).setTutorialViewed(true)
        UserDataStore(store).setUser(User("Alex Martin", "3065550123"))
        CarDataStore(store).insert(Car(brand = "Toyota", model = "Corolla", carClass = CarClass.COMPACT, plateNumber = "ABC 123"))
        // A review one hour old is not yet due, so the user goes to the main screen.
        reviewAged(Duration.ofHours(1))
        assertEquals(MainActivity::class.java.name, route().component?.className)
    }

    @Test
    fun routesInOrderWithReviewDueOnlyAfter24Hours() = runBlocking<Unit> {
        TermsDataStore(store).setTermsAccepted(true)
        // 24 h + 1 min is past the threshold, so the review comes right after the terms.
        reviewAged(Duration.ofHours(24).plusMinutes(1))
        assertEquals(ReviewActivity::class.java.name, route().component?.className)

        // 24 h − 1 min is not due, so the first thing still missing, the tutorial, is chosen.
        reviewAged(Duration.ofHours(24).minusMinutes(1))
        assertEquals(TutorialActivity::class.java.name, route().component?.className)

        TutorialDataStore(store).setTutorialViewed(true)
        assertEquals(UserActivity::class.java.name, route().component?.className)

        UserDataStore(store).setUser(User("Alex Martin", "3065550123"))
        // Each route launches a new splash and consumes only the intent that splash starts.
        val addCar = route()
        assertEquals(AddCarActivity::class.java.name, addCar.component?.className)
        assertTrue(addCar.getBooleanExtra("first_time_viewed", false))
    }
}
