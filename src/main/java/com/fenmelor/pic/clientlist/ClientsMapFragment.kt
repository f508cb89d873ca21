/*
 * Shows the clients of the day, or the visitable ones when today has none, both on ClientsMapView
 * and in a plain list; either one opens the client's profile. Zones arrive later through the
 * activity-wide ClientsListViewModel: the observer shows loading, then stores the zones in
 * zonasMap and draws them.
 */
package com.fenmelor.pic.clientlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.repository2.ClienteRepository
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.GaltaRenState
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.util.navigate
import observer.ResultObserver
import javax.inject.Inject

/**
 * Map of the day's clients with the zones of the map (GaltaRen). The map is ClientsMapView; the
 * same clients are listed below it. Choosing one opens its profile.
 */
class ClientsMapFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var clientRepository: ClienteRepository

    lateinit var viewModel: ClientsListViewModel
    private var mapView: ClientsMapView? = null

    private val zonesObserver = ResultObserver<GaltaRenState> { state ->
        when (state) {
            is GaltaRenState.GaltaRenIdle -> showLoading(getString(R.string.loading))
            is GaltaRenState.GaltaRenLoaded -> {
                hideLoading()
                viewModel.zonasMap = state.galtaRenList.toMutableList()
                mapView?.setZones(state.galtaRenList)
            }
            is GaltaRenState.GaltaRenError -> {
                hideLoading()
                Toast.makeText(context, state.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_clients_map, container, false)
        // Scoped to the activity, so this view model and the zonasMap it keeps are shared with
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ClientsListViewModel::class.java]

        // The fallback applies only when today's list is empty. The same list feeds the map, the
        // count and the list, so list positions index straight into it.
        val clientes = clientRepository.getClientesToday().ifEmpty { clientRepository.getClientesVisitables() }
        mapView = view.findViewById<ClientsMapView>(R.id.clientsMapView).apply {
            setClients(clientes)
            onClientClick = { openProfile(it) }
        }
        // The first number counts only clients whose gps text parsed into coordinates, the second
        // all clients; for example, 12 clients with 9 valid gps values show 9 and 12.
        view.findViewById<TextView>(R.id.tvClientsMapCount).text =
            getString(R.string.clients_map_count, mapView?.clientCount ?: 0, clientes.size)
        view.findViewById<ListView>(R.id.lvClientsMap).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                clientes.map { "${it.codigo} - ${it.nombre ?: ""}" })
            setOnItemClickListener { _, _, position, _ -> openProfile(clientes[position]) }
        }

        // Bound to viewLifecycleOwner, so zone results reach the observer only while this view
        // exists; loadClientsMap is then asked to fill the result.
        viewModel.getClientsMapResultData().observe(viewLifecycleOwner, zonesObserver)
        viewModel.loadClientsMap()
        return view
    }

    private fun openProfile(cliente: Cliente) {
        // Observaciones goes as the first argument, or an empty string when it is null, followed
        // by the client code.
        navigate(
            ClientsMapFragmentDirections.actionClientsMapFragmentToProfilePdvFragment(
                cliente.Observaciones ?: "", cliente.codigo
            )
        )
    }
}
