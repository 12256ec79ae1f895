/*
 * A composable lambda, stored as a value, that shows the localized choose-a-service heading.
 */
package com.evvenor.ui.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evvenor.R

internal val chooseServiceTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.main_choose_a_service))
}
