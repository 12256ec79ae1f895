/*
 * No-op callback object; each call returns Unit with no effect.
 */
package com.evvenor.ui.main

private object PreviewNavigateToAddCar : () -> Unit {
    override fun invoke() = Unit
}
