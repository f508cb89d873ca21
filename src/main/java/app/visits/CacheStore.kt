package app.visits

import com.activeandroid.query.Delete
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.contactos.ContactoLlamada
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/** Local log of the seller's contacts with clients: calls and WhatsApp messages (ContactoLlamada). */
@Singleton
class CacheStore @Inject constructor() {

    /** The stored contact and whether this save created it. */
    data class ContactCallResult(val llamada: ContactoLlamada, val isNew: Boolean)

    /**
     * A contact of the same client, phone and type already stored for the same day is kept as it
     * is and reported as not new.
     */
    fun saveContactCall(codigoCliente: String, telefono: String, tipoContacto: Int, start: Date, end: Date, tenant: String?): ContactCallResult {
        val existing = ContactoLlamada.getAll().findByTelefono(codigoCliente, telefono).execute()
            .firstOrNull { it.tipoContacto == tipoContacto && sameDay(it.fechaLlamadaStart, start) }
        if (existing != null) return ContactCallResult(existing, false)
        val llamada = ContactoLlamada()
        llamada.codigoCliente = codigoCliente
        llamada.telefono = telefono
        llamada.codigoVendedor = MyApp.getInstance().sessionManager.getCurrentUserCode()
        llamada.fechaLlamadaStart = start
        llamada.fechaLlamadaEnd = end
        llamada.tipoContacto = tipoContacto
        llamada.flagEnvio = 0
        llamada.tenant = tenant ?: ""
        llamada.save()
        return ContactCallResult(llamada, true)
    }

    /** Gives the pending contacts the send state (1 once the server took them). */
    fun updateCallState(flagEnvio: Int, routeId: String?) {
        ContactoLlamada.getAll().findByReadyToSend().execute().forEach {
            it.flagEnvio = flagEnvio
            it.save()
        }
    }

    /** Removes the contacts already sent that are older than the given days. */
    fun deleteOlderThan(days: Int) {
        val limit = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.timeInMillis
        Delete().from(ContactoLlamada::class.java).where("flagEnvio = 1 AND fechaLlamadaStart < ?", limit).execute<ContactoLlamada>()
    }

    private fun sameDay(a: Date?, b: Date): Boolean {
        if (a == null) return false
        val ca = Calendar.getInstance().apply { time = a }
        val cb = Calendar.getInstance().apply { time = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }
}
