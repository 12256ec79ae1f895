/*
 * Shows the bundled terms page from the app's assets in a WebView, in two variants. The accept
 * variant has no back button, sets a blue status bar and shows an accept button. The view-only
 * variant has a back button and no accept button. Each screen keeps its own web view state for the
 * same asset path and passes it to a shared content composable. That composable hands every link
 * tap to the caller instead of letting the WebView navigate.
 */
package com.evvenor.ui.terms

import android.graphics.Color
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import com.evvenor.R
import com.evvenor.ui.components.AppTopAppBar
import com.evvenor.ui.components.LargeButton
import com.evvenor.ui.components.TopBarBackButton
import com.evvenor.ui.theme.Blue

private const val TERMS_CONTENT_PATH = "file:///android_asset/Terms.html"

@Composable
fun AcceptTermsScreen(
    onAcceptClick: () -> Unit,
    onOpenUrl: (String) -> Unit
) {
    val statusBarController = rememberSystemUiController()
    // Remembered state keeps the loaded page across recompositions instead of reloading the asset.
    val webViewState = rememberWebViewState(TERMS_CONTENT_PATH)

    // SideEffect runs after every successful composition, so the color is reapplied each time this
    // screen recomposes; ViewTermsScreen leaves the status bar untouched.
    SideEffect {
        statusBarController.setStatusBarColor(
            color = Blue,
            darkIcons = false
        )
    }

    Scaffold(
        topBar = {
            TermsToolbar(showBackButton = false, onBackPressed = {})
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TermsContent(
                state = webViewState,
                showAcceptButton = true,
                onOpenUrl = onOpenUrl,
                onAcceptClick = onAcceptClick
            )
        }
    }
}

@Composable
fun ViewTermsScreen(
    onBackPressed: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    val webViewState = rememberWebViewState(TERMS_CONTENT_PATH)

    Scaffold(
        topBar = {
            TermsToolbar(showBackButton = true, onBackPressed = onBackPressed)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TermsContent(
                state = webViewState,
                showAcceptButton = false,
                onOpenUrl = onUrlClick,
                onAcceptClick = {}
            )
        }
    }
}

@Composable
internal fun TermsToolbar(
    showBackButton: Boolean,
    onBackPressed: () -> Unit
) {
    // A null icon is passed when no back button is wanted, so no back button is built.
    val navigationIcon: (@Composable () -> Unit)? = if (showBackButton) {
        {
            TopBarBackButton(onClick = onBackPressed)
        }
    } else {
        null
    }

    AppTopAppBar(title = stringResource(R.string.terms_title), navigationIcon = navigationIcon)
}

@Composable
private fun TermsContent(
    state: WebViewState,
    modifier: Modifier = Modifier,
    showAcceptButton: Boolean = true,
    onOpenUrl: (String) -> Unit,
    onAcceptClick: () -> Unit
) {
    // Links are handed to the caller instead of being loaded inside the terms page
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            /**
             * This is the WebResourceRequest overload used on newer Android versions. Returning
             * true cancels the WebView's own navigation, so the terms page stays on screen. A null
             * request is swallowed without any callback.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let { requestUri -> onOpenUrl(requestUri.toString()) }
                return true
            }

            /**
             * This is the older string-URL overload, kept so the same blocking happens on Android
             * versions that call it. A null url still blocks loading but notifies no one.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { targetUrl -> onOpenUrl(targetUrl) }
                return true
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WebView(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onCreated = { it.setBackgroundColor(Color.TRANSPARENT) },
            client = webViewClient
        )
        if (showAcceptButton) {
            AcceptButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onAcceptClick
            )
        }
    }
}

@Composable
private fun AcceptButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    LargeButton(
        onClick = onClick,
        modifier = modifier.padding(16.dp),
    ) {
        Text(text = stringResource(id = R.string.button_accept))
    }
}
