/*
 * Saves each contact in the list as a Contacto row, tagged with the client code and tenant. The
 * type text is converted by parseContactType.
 */
package app.dao

import com.fenmelor.pic.model.contactos.Contacto
import com.fenmelor.pic.model.notVendorResponse.ClientContactsResponse as ContactDto

class ContactRepository {
    fun saveContacts(codigoCliente: String, data: List<ContactDto>, codigoRestServiceDefaultValue: String) {
        for (i in data.indices) {
            val contacto = Contacto()
            contacto.codigoCliente = codigoCliente
            contacto.contacto = data[i].contact
            contacto.nombreContacto = data[i].name
            contacto.tipoContacto = parseContactType(data[i].type)
            contacto.tenant = codigoRestServiceDefaultValue
            contacto.save()
        }
    }

    /**
     * A blank type gives 0; otherwise the text goes through toInt, so "2" gives 2. Non-numeric
     * text throws and stops saveContacts, with the earlier contacts already saved.
     */
    fun parseContactType(tipoContacto: String): Int {
        return if (tipoContacto.isNullOrBlank())
            0
        else
            tipoContacto.toInt()
    }
}
