/*
 * A no-op handler; supportOptionsContent passes it as onDismissRequest.
 */
package com.evvenor.ui.main.menu

internal val supportOptionsCancel: () -> Unit = { }
