package app.repository2

interface NotVendorUpdateListener : NotVendorUpdateSource {
    /**
     * Adds setClientCodes, which does not suspend, unlike fetchUpdate.
     */
    fun setClientCodes(listCodeClients: List<String>)
}
