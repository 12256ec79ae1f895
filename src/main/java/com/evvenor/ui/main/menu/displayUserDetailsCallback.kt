/*
 * A no-op edit handler; displayUserDetailsSample passes it as onEditClick.
 */
package com.evvenor.ui.main.menu

internal val displayUserDetailsCallback: () -> Unit = { }
