package com.fenmelor.pic.util

import app.data.LazyDataCache

object CobranzasUtils {
    /** The invoices of a client are those of the current collector (the logged-in user). */
    @JvmStatic
    fun getFiltroFacturas(cache: LazyDataCache): String = cache.getCurrentUserCode() ?: ""
}
