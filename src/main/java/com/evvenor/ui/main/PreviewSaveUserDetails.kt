/*
 * Two-string callback, taking username and phone number, that ignores both and returns Unit.
 */
package com.evvenor.ui.main

private object PreviewSaveUserDetails : (String, String) -> Unit {
    override fun invoke(username: String, phoneNumber: String) = Unit
}
