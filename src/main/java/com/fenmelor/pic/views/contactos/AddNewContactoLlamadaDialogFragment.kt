/*
 * Dialog that creates or edits a phone contact, with name, number and spinner type, for the client
 * held in the session. Its arguments come only through newInstance. In edit mode, save and delete
 * both find the stored Contacto by the original telefono argument, not by the number now in the
 * form. A number picked from the device's contact book is not written to the form here.
 * onActivityResult hands it to the parent's onFoundContact, and setFoundContact is the entry that
 * fills the fields. Save and delete notify the parent and then dismiss.
 */
package com.fenmelor.pic.views.contactos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.contactos.Contacto

/**
 * Adds or edits (isEdit) one PROPIO contact of the current client. Saving stores it with flagEnvio
 * 0 so the next send takes it; the parent is told through onSaveContactClick / onDeleteContactClick.
 */
class AddNewContactoLlamadaDialogFragment : DialogFragment() {

    private var etNombre: EditText? = null
    private var etTelefono: EditText? = null
    private var spTipo: Spinner? = null

    /**
     * Looked up on every use rather than stored, so it follows the current parent fragment. It is
     * null when the parent does not implement the interface, and the notifications are then
     * skipped.
     */
    private val callback: ContactoLlamadaDialogFragment.IClienteContactosLlamadasCallback?
        get() = parentFragment as? ContactoLlamadaDialogFragment.IClienteContactosLlamadasCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.add_new_cliente_contacto_llamada_dialog_fragment, container, false)
        val args = requireArguments()
        val isEdit = args.getBoolean(ARG_EDIT)
        etNombre = view.findViewById(R.id.etContactoNombre)
        etTelefono = view.findViewById(R.id.etContactoTelefono)
        spTipo = view.findViewById(R.id.spContactoTipo)
        etNombre?.setText(args.getString(ARG_NOMBRE))
        etTelefono?.setText(args.getString(ARG_TELEFONO))
        val tipo = args.getInt(ARG_TIPO)
        // The spinner is zero-based, so tipo 3 selects position 2. A tipo outside
        // MOVIL_VALUE..WHATSAPP_VALUE, including the 0 returned when ARG_TIPO is absent, leaves
        // the spinner's selection as it is.
        if (tipo in Contacto.MOVIL_VALUE..Contacto.WHATSAPP_VALUE) spTipo?.setSelection(tipo - 1)
        view.findViewById<TextView>(R.id.tvAddContactoTitle)
            .setText(if (isEdit) R.string.contacto_editar_title else R.string.contacto_nuevo_title)
        val eliminar = view.findViewById<Button>(R.id.btnContactoEliminar)
        // Delete is offered only when editing an existing contact.
        eliminar.visibility = if (isEdit) View.VISIBLE else View.GONE
        eliminar.setOnClickListener { eliminar() }
        view.findViewById<Button>(R.id.btnContactoGuardar).setOnClickListener { guardar() }
        view.findViewById<Button>(R.id.btnContactoBuscarAgenda).setOnClickListener {
            // A failure to start the picker, such as no app handling ACTION_PICK for phone
            // entries, is only logged.
            try {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return view
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Ignores other request codes, a cancelled pick and a result without a Uri.
        if (requestCode != PICK_CONTACT || resultCode != Activity.RESULT_OK || uri == null) return
        requireContext().contentResolver.query(
            uri,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use {
            // Only the first row is read. Columns follow the projection order: 0 is the display
            // name and 1 is the number.
            if (it.moveToFirst()) callback?.onFoundContact(it.getString(0), it.getString(1))
        }
    }

    /** A contact picked from the phone's book: its name and number fill the form. */
    fun setFoundContact(nombre: String?, phone: String?) {
        // An empty or null value keeps what the user already typed.
        if (!nombre.isNullOrEmpty()) etNombre?.setText(nombre)
        if (!phone.isNullOrEmpty()) etTelefono?.setText(phone)
    }

    private fun guardar() {
        // The value is trimmed, so a field holding only spaces counts as empty.
        val nombre = etNombre?.text?.toString()?.trim().orEmpty()
        val telefono = etTelefono?.text?.toString()?.trim().orEmpty()
        if (nombre.isEmpty() || telefono.isEmpty()) {
            Toast.makeText(requireContext(), R.string.contacto_datos_incompletos, Toast.LENGTH_SHORT).show()
            return
        }
        // Without a current client, nothing is saved and the dialog stays open.
        val cliente = MyApp.getInstance().sessionManager.getClienteActual() ?: return
        val args = requireArguments()
        // Editing a contact stored under 555 into 556 finds the 555 record and overwrites its
        // number. If nothing matches, a new Contacto is saved instead.
        val contacto = (if (args.getBoolean(ARG_EDIT))
            Contacto.getAll().findByContacto(cliente.codigo, args.getString(ARG_TELEFONO) ?: "") else null)
            ?: Contacto()
        contacto.codigoCliente = cliente.codigo
        contacto.nombreContacto = nombre
        contacto.contacto = telefono
        // Stores the zero-based spinner position plus one, the inverse of the tipo - 1 used when
        // the form was filled.
        contacto.tipoContacto = (spTipo?.selectedItemPosition ?: 0) + 1
        contacto.tipoFuente = Contacto.TipoFuente.PROPIO.value
        contacto.flagEnvio = 0
        contacto.tenant = cliente.tenant ?: ""
        contacto.save()
        callback?.onSaveContactClick()
        dismiss()
    }

    private fun eliminar() {
        val cliente = MyApp.getInstance().sessionManager.getClienteActual() ?: return
        // Deletes the match for the original number, if there is one. The parent is notified and
        // the dialog closes even when nothing matched.
        Contacto.getAll().findByContacto(cliente.codigo, requireArguments().getString(ARG_TELEFONO) ?: "")?.delete()
        callback?.onDeleteContactClick()
        dismiss()
    }

    companion object {
        private const val ARG_NOMBRE = "nombre"
        private const val ARG_TELEFONO = "telefono"
        private const val ARG_TIPO = "tipocontacto"
        private const val ARG_EDIT = "isEdit"
        private const val PICK_CONTACT = 21

        @JvmStatic
        fun newInstance(nombre: String, telefono: String, tipocontacto: Int, isEdit: Boolean) =
            AddNewContactoLlamadaDialogFragment().apply {
                // The four values travel in the arguments Bundle, so they survive fragment
                // recreation and are read back with requireArguments.
                arguments = Bundle().apply {
                    putString(ARG_NOMBRE, nombre)
                    putString(ARG_TELEFONO, telefono)
                    putInt(ARG_TIPO, tipocontacto)
                    putBoolean(ARG_EDIT, isEdit)
                }
            }
    }
}
