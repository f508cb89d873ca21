/*
 * Declares one callback that receives a clicked CompanyTotal and its position.
 */
package com.fenmelor.pic.zenteRex.cobranzas.adapter

import app.cobranzas.ui.CompanyTotal
import java.io.Serializable

interface IEmpresaCallback : Serializable {

    fun onEmpresaClick(empresa: CompanyTotal, position:Int)
}
