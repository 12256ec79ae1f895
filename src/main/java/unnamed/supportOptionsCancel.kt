package unnamed

/**
 * Does nothing, so cancelling the alert in this sample has no effect.
 */
internal val supportOptionsCancel: () -> Unit = { }
