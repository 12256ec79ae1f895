/*
 * Hosts the terms screen in an activity, wrapping it in the app theme and routing the screen's
 * back and link events to activity methods.
 */
package com.evvenor.ui.terms

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.utils.openUrl

class ViewTermsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EvveNorTheme {
                ViewTermsScreen(onBackPressed = { onBackPressed() }, onUrlClick = { onOpenUrl(it) })
            }
        }
    }

    /**
     * Passes this activity as the context to openUrl, which receives the link the screen reports.
     */
    fun onOpenUrl(url: String) {
        openUrl(this, url)
    }
}
