/*
 * A no-op handler; supportOptionsContent passes it as onEmailClick.
 */
package com.evvenor.ui.main.menu

internal val supportOptionsConfirm: () -> Unit = { }
