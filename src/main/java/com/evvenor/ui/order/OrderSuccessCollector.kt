/*
 * Sets the dialog flag to true on each success event; the Unit payload is ignored.
 */
package com.evvenor.ui.order

import androidx.compose.runtime.MutableState

fun collectOrderSuccess(unit: Unit, showOrderSuccessDialog: MutableState<Boolean>) {
    showOrderSuccessDialog.value = true
}
