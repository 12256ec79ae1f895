/*
 * Holds the top bar icons and a chain of preview pieces: previewScaffold renders previewTopBar,
 * which reads previewBackButton and noActions, and previewBody. Every member is a var read when
 * its lambda runs, so reassigning one changes what later previews render.
 */
package com.evvenor.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evvenor.R

// Composable lambdas shared by the top bar composables and their preview.
@Suppress("ClassName", "FunctionName")
object ComposableSingletonsTopBarKt {
    /**
     * A null content description gives the back arrow no spoken text for accessibility services.
     */
    internal var backArrowIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_baseline_arrow_back_24), null)
    }

    /**
     * Size and tint are fixed at 24dp and white, so the icon ignores the surrounding content
     * color.
     */
    internal var moneyIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_attach_money_24),
            null,
            Modifier.size(24.dp),
            Color.White
        )
    }

    /**
     * The empty click handler means pressing this preview button does nothing.
     */
    internal var previewBackButton: @Composable () -> Unit = {
        TopBarBackButton {}
    }

    internal var noActions: @Composable RowScope.() -> Unit = {}

    internal var previewTopBar: @Composable () -> Unit = {
        AppTopAppBar("Title", previewBackButton, noActions)
    }

    internal var previewBody: @Composable (PaddingValues) -> Unit = {
        Spacer(Modifier.padding(it))
    }

    /**
     * Scaffold places previewTopBar in its top bar slot and hands previewBody the padding it
     * reserves for that bar.
     */
    internal var previewScaffold: @Composable () -> Unit = {
        Scaffold(topBar = previewTopBar, content = previewBody)
    }
}
