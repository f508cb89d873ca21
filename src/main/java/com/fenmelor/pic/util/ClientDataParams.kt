package com.fenmelor.pic.util

import com.google.gson.annotations.Expose

/**
 * Seller data handed as JSON to the exhibitors app (com.fenmelor.racks). Written with
 * MyApp.createGson, which keeps only @Expose fields.
 */
class ClientDataParams {
    @Expose var userCode: String? = null
    @Expose var companyCode: String? = null
    @Expose var deviceId: String? = null
}
