/*
 * Keeps two composable lambdas as single shared instances: a terms toolbar built with false and an
 * empty callback, and a localized accept-button label.
 */
package com.evvenor.ui.terms

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R

object ComposableSingletonsTermsScreenKt {
    internal val toolbarLambda: @Composable () -> Unit = {
        TermsToolbar(false, { })
    }

    internal val acceptButtonLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.terms_accept_button))
    }
}
