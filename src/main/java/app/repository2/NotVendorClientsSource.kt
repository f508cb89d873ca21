package app.repository2

/** Downloads the clients of the organisation when the user is not a seller. */
interface NotVendorClientsSource : NotVendorUpdateSource
