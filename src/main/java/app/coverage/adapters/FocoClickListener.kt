/*
 * Callback through which FocoAdapter reports which Foco row was tapped.
 */
package app.coverage.adapters

import com.fenmelor.pic.model.focos.Foco

interface FocoClickListener {
    fun onFocoClick(foco: Foco, position: Int)
}
