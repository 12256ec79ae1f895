package unnamed

private object NavigationMenuPreviewNoOp4 : () -> Unit {
    /**
     * Preview callback that accepts the click and does nothing.
     */
    override fun invoke() {
        Unit
    }
}
