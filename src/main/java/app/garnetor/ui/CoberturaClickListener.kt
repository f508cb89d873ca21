/*
 * Callback that receives a tapped entry and its adapter position.
 */
package app.garnetor.ui

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter

interface CoberturaClickListener {
    fun onCoberturaClick(cobertura: GroupProductCoberturaAdapter, groupPosition: Int)
}
