/*
 * Robolectric tests that open TutorialActivity, step its pager with the next and back buttons, and
 * check what pressing done does, depending on whether the tutorial-viewed flag is already in the
 * app's DataStore. Each run goes through runThrough, which drives the slides and waits until the
 * activity is finishing. The test then reads the recorded next activity and the stored flag.
 */
package com.evvenor.ui.tutorial

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.ImageButton
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.evvenor.R
import com.evvenor.di.dataStore
import com.evvenor.domain.tutorial.data.TutorialDataStore
import com.evvenor.ui.user.UserActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Reads and writes the same app.dataStore that clearStore empties, so each test starts with no
     * viewed flag.
     */
    private val tutorial = TutorialDataStore(app.dataStore)

    @Before
    fun clearStore() = runBlocking<Unit> { app.dataStore.edit { it.clear() } }

    /**
     * Polls the condition and runs the main looper's pending work on each pass, so posted finishes
     * and writes can land. The short sleep lets other threads progress, and the check fails with
     * "timed out" after 10 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the tutorial, checks its four slides and buttons, and presses done on the last one. */
    private fun runThrough(): Activity {
        lateinit var activity: Activity
        ActivityScenario.launch(TutorialActivity::class.java).onActivity { tutorial ->
            activity = tutorial
            val pager = tutorial.requireViewById<ViewPager>(R.id.pager)
            val next = tutorial.requireViewById<ImageButton>(R.id.nextBtn)
            val back = tutorial.requireViewById<ImageButton>(R.id.backBtn)
            fun icon() = shadowOf(next.drawable).createdFromResId
            assertEquals(4, pager.adapter!!.count)
            // Back on the first slide leaves the pager at 0.
            back.performClick()
            assertEquals(0, pager.currentItem)
            // Three clicks from 0 reach the last slide, 3, where the next button shows the done
            // icon.
            repeat(3) { next.performClick() }
            assertEquals(3, pager.currentItem)
            assertEquals(R.drawable.ic_slider_done, icon())
            back.performClick()
            assertEquals(2, pager.currentItem)
            assertEquals(R.drawable.ic_slider_next, icon())
            // The first click returns to slide 3, and the second is done on the last slide, which
            // finishes the activity.
            next.performClick()
            next.performClick()
        }
        waitFor { activity.isFinishing }
        return activity
    }

    @Test
    fun firstTimeDoneOpensUserDetailsAndStoresViewed() {
        runThrough()
        // nextStartedActivity consumes the recorded intent, and it is null if nothing was started.
        assertEquals(UserActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // Polled rather than asserted once, because the flag can be written after the activity is
        // finishing.
        waitFor { runBlocking { tutorial.getTutorialViewed() } }
    }

    @Test
    fun laterDoneJustCloses() {
        runBlocking { tutorial.setTutorialViewed(true) }
        runThrough()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(runBlocking { tutorial.getTutorialViewed() })
    }
}
