/*
 * Copies each code/description pair into a new MotivoDeNoCompra row and saves it, one save per
 * item, so an empty list saves nothing.
 */
package app.dao

import com.fenmelor.pic.model.MotivoDeNoCompra
import catalog.CodeDescriptionItem

class NoPurchaseReasonRepository {

    fun saveNoPurchaseReasons(methods: List<CodeDescriptionItem>) {
        methods.forEach {
            val motivoNoCompra = MotivoDeNoCompra()
            motivoNoCompra.codigo = it.codigo
            motivoNoCompra.descripcion = it.descripcion
            motivoNoCompra.save()
        }
    }
}
