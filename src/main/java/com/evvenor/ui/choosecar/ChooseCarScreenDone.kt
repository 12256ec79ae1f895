/*
 * Suspending function that calls onDone once and then returns, without suspending itself.
 */
package com.evvenor.ui.choosecar

private suspend fun chooseCarScreenDone(onDone: () -> Unit) {
    onDone()
}
