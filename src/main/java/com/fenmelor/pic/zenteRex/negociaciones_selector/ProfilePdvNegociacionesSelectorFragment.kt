/*
 * Shows the name of the current client from the activity-scoped ZenteRexViewModel and wires three
 * buttons, each of which starts a different alert-list activity for that client. All three launch
 * methods build the Intent the same way, with the client's name, address and code as string
 * extras. Any null field is sent as an empty string.
 */
package com.fenmelor.pic.zenteRex.negociaciones_selector

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.binding.ProfilePdvNegociacionesSelectorBinding
import app.zenterex.ZenteRexViewModel
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.views.ListaAlertasAcciones
import com.fenmelor.pic.views.ListaAlertasInversiones
import com.fenmelor.pic.views.ListaAlertasNegociaciones
import javax.inject.Inject

class ProfilePdvNegociacionesSelectorFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ZenteRexViewModel
    lateinit var binding: ProfilePdvNegociacionesSelectorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the activity, so this fragment reads the same currentClient as other fragments
        // that get ZenteRexViewModel from that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ZenteRexViewModel::class.java)
        binding = ProfilePdvNegociacionesSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currentClient is read once here. The three click listeners capture this same Cliente, so
        // a later change to currentClient is not seen until the view is created again.
        val cliente = viewModel.currentClient

        binding.clientName.text = cliente.nombre

        binding.btnInversiones.setOnClickListener {
            openInversionesAlerts(cliente, it)
        }

        binding.btnNegociaciones.setOnClickListener {
            openNegociacionesAlerts(cliente, it)
        }

        binding.btnAcciones.setOnClickListener {
            openAccionesAlerts(cliente, it)
        }
    }

    /**
     * The target activity gets the client only through these three extras, so the key strings must
     * match the ones it reads.
     */
    private fun openInversionesAlerts(cliente: Cliente, view: View) {
        val activityIntent = Intent(requireContext(), ListaAlertasInversiones::class.java).apply {
            // The Elvis fallback means each extra is always a non-null String. A client with a
            // null direccion arrives as "" and not as a missing extra.
            putExtra("nombreCliente", cliente.nombre ?: "")
            putExtra("direCliente", cliente.direccion ?: "")
            putExtra("codigoCliente", cliente.codigo ?: "")
        }
        startActivity(activityIntent)
    }

    /**
     * This is the same extra layout as openInversionesAlerts, but it starts
     * ListaAlertasNegociaciones.
     */
    private fun openNegociacionesAlerts(cliente: Cliente, view: View) {
        val activityIntent = Intent(requireContext(), ListaAlertasNegociaciones::class.java).apply {
            putExtra("nombreCliente", cliente.nombre ?: "")
            putExtra("direCliente", cliente.direccion ?: "")
            putExtra("codigoCliente", cliente.codigo ?: "")
        }
        startActivity(activityIntent)
    }

    /**
     * This is the same extra layout again, but it starts ListaAlertasAcciones.
     */
    private fun openAccionesAlerts(cliente: Cliente, view: View) {
        val activityIntent = Intent(requireContext(), ListaAlertasAcciones::class.java).apply {
            putExtra("nombreCliente", cliente.nombre ?: "")
            putExtra("direCliente", cliente.direccion ?: "")
            putExtra("codigoCliente", cliente.codigo ?: "")
        }
        startActivity(activityIntent)
    }
}
