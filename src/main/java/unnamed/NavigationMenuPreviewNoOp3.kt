package unnamed

private object NavigationMenuPreviewNoOp3 : () -> Unit {
    /**
     * Preview callback that accepts the click and does nothing.
     */
    override fun invoke() {
        Unit
    }
}
