package com.fenmelor.pic.model.calretix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The articles' permissions: the articles with some permission (return, sale) and the codes of
 * the articles with none.
 */
data class CalreTixAdapter(
    @SerializedName("articlesAnyPermissions") @Expose val articlesAnyPermissions: List<CalreTix> = emptyList(),
    @SerializedName("articlesNonPermissions") @Expose val articlesNonPermissions: List<String> = emptyList(),
)
