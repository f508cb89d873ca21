/*
 * Callback through which the group-product adapter reports the item of a tapped row.
 */
package app.norrelin

import com.fenmelor.pic.zenteRex.volumen_mix_general.adapter.SolsaBexGroupProductCervezaUseCaseAdapter

interface SolsaBexGroupProductClickListener {

    fun onGroupProductClick(groupProduct: SolsaBexGroupProductCervezaUseCaseAdapter)

}
