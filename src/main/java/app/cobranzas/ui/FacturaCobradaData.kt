/*
 * Holds a receipt id, a client code and a mutable collected amount for one invoice.
 */
package app.cobranzas.ui

data class FacturaCobradaData(val reciboId: Long, var cobrado: Double, val codigoCliente:String){
    override fun toString(): String {
        return "FacturaCobradaDataAdapter(reciboId=$reciboId, cobrado=$cobrado, codigoCliente=$codigoCliente)"
    }
}
