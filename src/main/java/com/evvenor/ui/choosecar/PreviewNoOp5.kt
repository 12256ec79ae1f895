package com.evvenor.ui.choosecar

/**
 * Empty callback so previews can render without real actions.
 */
private object PreviewNoOp5 : () -> Unit { override fun invoke() {} }
