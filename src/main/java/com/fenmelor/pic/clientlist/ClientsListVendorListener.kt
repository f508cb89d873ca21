package com.fenmelor.pic.clientlist

/** The vendor filter of the client list (ZallaNiaView) reports the chosen vendor or its reset. */
interface ClientsListVendorListener {
    /** Back on the all-vendors entry: no vendor filter. */
    fun onVendorsCleared()

    fun onVendorSelected(idVendedor: String)
}
