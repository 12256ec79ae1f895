package com.evvenor.ui.choosecar

/**
 * Empty callback so previews can render without real actions.
 */
private object PreviewNoOp2 : () -> Unit { override fun invoke() {} }
