/*
 * Stores each code/description pair as a new FormaDePago row, saving the items one by one in list
 * order.
 */
package app.dao

import com.fenmelor.pic.model.FormaDePago
import catalog.CodeDescriptionItem

class PaymentMethodRepository {

    fun savePaymentMethods(paymentMethods: List<CodeDescriptionItem>) {
        paymentMethods.forEach {
            val formaDePago = FormaDePago()
            formaDePago.codigo = it.codigo
            formaDePago.descripcion = it.descripcion
            formaDePago.save()
        }
    }
}
