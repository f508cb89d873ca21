/*
 * Dialog listing the current client's contacts in a RecyclerView, each with its call count and
 * first returned call, followed by an add row. The adapter receives both the parent callback,
 * found once in onAttach, and this fragment as its own adapter callback. Add and edit clicks come
 * back through that adapter interface and are forwarded to the parent. The nested
 * CallStateReceiver keeps the contact announced before a call and watches phone-state broadcasts.
 * It saves a ContactoLlamada only when the phone went off hook before returning to idle.
 */
package com.fenmelor.pic.views.contactos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.axum2.R
import com.fenmelor.pic.adapters.contactos.ContactoLlamadaDialogFragmentAdapter
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.contactos.Contacto
import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.zenteRex.profile.ProfilePdvFragment
import java.util.Date

/**
 * Contacts of the current client with their last call; a row calls, a PROPIO row opens its edit,
 * the last row adds a contact. The answers go to the parent fragment.
 */
class ContactoLlamadaDialogFragment : DialogFragment(),
    ContactoLlamadaDialogFragmentAdapter.IClienteContactosLlamadasAdapterCallback {

    /**
     * Implemented by the parent fragment or the activity. AddNewContactoLlamadaDialogFragment
     * looks the same interface up on its own parent.
     */
    interface IClienteContactosLlamadasCallback {
        fun onCallClick(nombreContacto: String, tipocontacto: Int, celular: String?)
        fun onAddContact(nombre: String?, telefono: String?, tipocontacto: Int)
        fun onEditContact(nombre: String?, telefono: String?, tipocontacto: Int)
        fun onFoundContact(tipocontacto: String?, phone: String?)
        fun onSaveContactClick()
        fun onDeleteContactClick()
    }

    private var callback: IClienteContactosLlamadasCallback? = null
    private var recyclerView: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface takes precedence over the activity. If
        // neither implements it, callback stays null and the clicks are dropped.
        callback = parentFragment as? IClienteContactosLlamadasCallback ?: context as? IClienteContactosLlamadasCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cliente_contacto_llamada_dialog_fragment, container, false)
        recyclerView = view.findViewById(R.id.rvClienteContactosLlamadas)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // Loads the data at once, so the list is filled the first time the view appears.
        refresh()
        return view
    }

    /** Reloads the contacts of the current client; a null entry at the end is the add row. */
    fun refresh() {
        // Without a current client, the list is left as it was.
        val cliente = MyApp.getInstance().sessionManager.getClienteActual() ?: return
        val contactos: MutableList<Contacto?> = ArrayList()
        for (contacto in Contacto.getAll().findByCliente(cliente.codigo).execute()) {
            // Calls are matched by client code and the contact's number; a null number searches
            // for the empty string.
            val llamadas = ContactoLlamada.getAll().findByTelefono(cliente.codigo, contacto.contacto ?: "").execute()
            contacto.cantidadRegistroDeLlamadas = llamadas.size
            // The first row the query returns becomes ultimoRegistroLlamada, so the query's
            // ordering decides which call is shown. With no calls, it is null and the count is 0.
            contacto.ultimoRegistroLlamada = llamadas.firstOrNull()
            contactos.add(contacto)
        }
        // The trailing null is the adapter's add row; three contacts give a list of four items.
        contactos.add(null)
        // A new adapter is built on each refresh, replacing the whole list instead of patching
        // rows.
        val adapter = ContactoLlamadaDialogFragmentAdapter(contactos, callback, dialog, requireContext())
        adapter.setAdapterCallback(this)
        recyclerView?.adapter = adapter
    }

    override fun onClienteContactoAdapterAddClick() {
        // Starts an add with Contacto's empty placeholders for name, number and type.
        callback?.onAddContact(Contacto.NOMBRE_CONTACTO_VACIO, Contacto.TELEFONO_VACIO, Contacto.TIPO_CONTACTO_VACIO)
    }

    override fun onClienteContactoAdapterSimpleClick(contacto: String?, telefono: String?, tipo: Int) {
        callback?.onEditContact(contacto, telefono, tipo)
    }

    /**
     * Follows a call placed from the profile: ProfilePdvFragment.ACTION_PASS_CONTACTO names the
     * contact, the phone going off hook starts the call and going back to idle ends it; the call is
     * then stored as a ContactoLlamada waiting to be sent.
     */
    class CallStateReceiver : BroadcastReceiver() {
        /**
         * State carried between broadcasts: the announced contact and the moment the current call
         * went off hook.
         */
        private var nombre: String? = null
        private var telefono: String? = null
        private var tipo: Int = Contacto.TIPO_CONTACTO_VACIO
        private var inicio: Date? = null

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ProfilePdvFragment.ACTION_PASS_CONTACTO -> {
                    nombre = intent.getStringExtra("nombre")
                    telefono = intent.getStringExtra("telefono")
                    tipo = intent.getIntExtra("tipo", Contacto.TIPO_CONTACTO_VACIO)
                    // A new announcement discards the start time of any earlier, unfinished call.
                    inicio = null
                }
                TelephonyManager.ACTION_PHONE_STATE_CHANGED -> {
                    // Phone-state changes are ignored until a contact has been announced.
                    if (telefono == null) return
                    when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
                        // Only the first off-hook sets the start; repeated off-hook broadcasts
                        // keep it.
                        TelephonyManager.EXTRA_STATE_OFFHOOK -> if (inicio == null) inicio = Date()
                        TelephonyManager.EXTRA_STATE_IDLE -> {
                            // Saves only when a start exists, so a call that rings and returns to
                            // idle without going off hook stores nothing. The announced contact is
                            // cleared either way, so the next call needs a new announcement.
                            inicio?.let { guardarLlamada(it, Date()) }
                            telefono = null
                            inicio = null
                        }
                    }
                }
            }
        }

        private fun guardarLlamada(start: Date, end: Date) {
            val cache = MyApp.getInstance().sessionManager
            // Without a current client, the call is dropped.
            val cliente = cache.getClienteActual() ?: return
            val llamada = ContactoLlamada()
            llamada.codigoCliente = cliente.codigo
            // Reads the announced number, which is why onReceive calls this before clearing
            // telefono.
            llamada.telefono = telefono
            llamada.codigoVendedor = cache.getCurrentUserCode()
            llamada.fechaLlamadaStart = start
            llamada.fechaLlamadaEnd = end
            llamada.tipoContacto = tipo
            llamada.flagEnvio = 0
            llamada.tenant = cliente.tenant ?: ""
            llamada.save()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ContactoLlamadaDialogFragment()
    }
}
