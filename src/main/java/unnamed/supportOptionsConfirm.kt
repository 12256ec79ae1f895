package unnamed

/**
 * Does nothing, so confirming the alert in this sample has no effect.
 */
internal val supportOptionsConfirm: () -> Unit = { }
