/*
 * A no-op save handler that ignores both strings; editingUserDetailsSample passes it as onSave.
 */
package com.evvenor.ui.main.menu

internal val editingUserDetailsCallback: (String, String) -> Unit = { _, _ -> }
