/*
 * Tests the terms screens under Robolectric. The first test launches the splash with an empty
 * store, waits for the Accept button and finds the WebView by walking the window's view tree. It
 * checks that the page comes from the app's assets, that a link request is sent to an outside
 * viewer while the page stays loaded, and that Accept stores acceptance and starts the tutorial.
 * The second test checks that the view-only terms screen shows the same page and that its single
 * clickable node closes it.
 */
package com.evvenor.ui.terms

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evvenor.di.dataStore
import com.evvenor.domain.terms.data.TermsDataStore
import com.evvenor.ui.splash.SplashActivity
import com.evvenor.ui.tutorial.TutorialActivity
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
class TermsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun clearStore() = runBlocking<Unit> { app.dataStore.edit { it.clear() } }

    /**
     * Idles the main looper on every poll so that posted work can run.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun webView(activity: Activity): WebView {
        // A depth-first walk that returns the first WebView found under view, or null.
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Fails with !! when the window holds no WebView.
        return find(activity.window.decorView)!!
    }

    /**
     * Builds a top-level GET request with a user gesture for url, the shape of a tapped link.
     */
    private fun linkTo(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun termsPageLinksGoOutAndAcceptStoresAndRoutesOn() {
        lateinit var page: WebView
        ActivityScenario.launch(SplashActivity::class.java).onActivity { activity ->
            compose.mainClock.advanceTimeBy(1_600)
            waitFor { compose.onAllNodesWithText("Accept").fetchSemanticsNodes().isNotEmpty() }
            page = webView(activity)
        }
        assertEquals("file:///android_asset/Terms.html", shadowOf(page).lastLoadedUrl)

        val url = "https://example.com/privacy"
        // true means the WebView does not load the link itself; instead an ACTION_VIEW intent for
        // the link is started.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, linkTo(url)))
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse(url), link.data)
        // The WebView still shows the terms page.
        assertEquals("file:///android_asset/Terms.html", shadowOf(page).lastLoadedUrl)

        compose.onNodeWithText("Accept").performClick()
        // Accepting starts the next screen asynchronously, so the test polls until an intent is
        // recorded.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(TutorialActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(runBlocking { TermsDataStore(app.dataStore).getTermsAccepted() })
    }

    @Test
    fun viewTermsShowsThePageAndBackCloses() {
        lateinit var activity: Activity
        ActivityScenario.launch(ViewTermsActivity::class.java).onActivity { activity = it }
        compose.onNodeWithText("Terms and Conditions").assertExists()
        assertEquals("file:///android_asset/Terms.html", shadowOf(webView(activity)).lastLoadedUrl)
        // onNode needs exactly one match, so the back control must be the screen's only clickable
        // node.
        compose.onNode(hasClickAction()).performClick()
        assertTrue(activity.isFinishing)
    }
}
