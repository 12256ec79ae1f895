/*
 * Renders UserScreen in the Compose preview with fixed sample arguments and empty lambdas.
 */
package com.evvenor.ui.user

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun UserScreenPreview() {
    UserScreen("Ken", {}, "", {}, false) {}
}
