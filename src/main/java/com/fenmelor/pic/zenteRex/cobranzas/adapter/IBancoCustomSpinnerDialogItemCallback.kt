package com.fenmelor.pic.zenteRex.cobranzas.adapter

/** A bank picked in the bank picker. */
interface IBancoCustomSpinnerDialogItemCallback {
    fun onItemClick(banco: String, position: Int)
}
