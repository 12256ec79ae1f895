// Replacement for com.google.accompanist.web (accompanist-web), which no registry here serves:
// WebView, WebViewState, rememberWebViewState and AccompanistWebViewClient as the app calls them,
// over android.webkit.WebView in Compose's AndroidView.
package com.google.accompanist.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** The page a WebView shows. */
class WebViewState(val url: String)

/**
 * Holds only the url; accompanist's state also tracks loading, page title and errors.
 */
@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

/** The client a WebView hands its page events to, such as link clicks. */
open class AccompanistWebViewClient : WebViewClient()

/**
 * Shows the state's page; onCreated runs on the new view before it loads. A new state makes a new
 * view.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    onCreated: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
) {
    key(state) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    onCreated(this)
                    webViewClient = client
                    loadUrl(state.url)
                }
            },
            modifier = modifier,
        )
    }
}
