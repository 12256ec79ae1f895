/*
 * Shows the user_info_plus string resource as a Compose Text label.
 */
package com.evvenor.ui.user

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evvenor.R

@Composable
fun PlusText() {
    Text(stringResource(id = R.string.user_info_plus))
}
