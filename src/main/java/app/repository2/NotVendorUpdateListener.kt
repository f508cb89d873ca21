package app.repository2

interface NotVendorUpdateListener : NotVendorUpdateSource {
    /**
     * Adds applyUpdates, which does not suspend, unlike fetchUpdate.
     */
    fun applyUpdates(updates: List<String>)
}
