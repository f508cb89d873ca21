package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.notVendorResponse.SellerWithClientsResponse
import com.google.gson.reflect.TypeToken

/**
 * Passed to parseResponse so the clients body is read as the sellers with their clients.
 */
class ClientsListTypeToken : TypeToken<MutableList<SellerWithClientsResponse>?>()
