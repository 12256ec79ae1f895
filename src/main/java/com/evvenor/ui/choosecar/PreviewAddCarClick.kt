/*
 * No-op add-car click handler that ignores every invocation, usable wherever a callback is needed.
 */
package com.evvenor.ui.choosecar

private object PreviewAddCarClick : () -> Unit { override fun invoke() {} }
