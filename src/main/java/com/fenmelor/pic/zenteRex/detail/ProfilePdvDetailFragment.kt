/*
 * Shows the detail profile of the current client on an activity-scoped shared view model.
 * onViewCreated starts observing profilePdvDetailState and then calls loadInfoData for the
 * client's codigo. handleResult routes each emitted result either to the loading indicator or to
 * showClienteDetail. showClienteDetail fills the bound views from both the result and
 * viewModel.currentClient. It also caches comment, searchKey and the two note texts on the view
 * model, so the single onClick handler can later build dialogs, a message or a map intent without
 * the result object.
 */
package com.fenmelor.pic.zenteRex.detail

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.base.BaseLoadingFragment
import app.listeners2.ColorUtil
import app.result.Constants
import app.binding.FragmentProfilePdvDetailBinding
import app.backup.FeatureFlags
import app.zenterex.ZenteRexViewModel
import app.session.SessionActivity

import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.ClienteInfoResult
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.WhatsAppUtils
import com.fenmelor.pic.util.showInfoDialog

import javax.inject.Inject

/**
 * One onClick serves every clickable view here, dispatching by comparing the clicked view with
 * binding fields.
 */
class ProfilePdvDetailFragment : BaseLoadingFragment(), View.OnClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // SharedViewmodel
    lateinit var viewModel: ZenteRexViewModel
    /**
     * Set in onCreateView. The cast requires the hosting activity to be a SessionActivity or
     * absent, otherwise it throws ClassCastException.
     */
    private var host: SessionActivity? = null
    private lateinit var binding: FragmentProfilePdvDetailBinding
    /**
     * Kept as a field so the same observer instance is handed to observeState.
     */
    private val resultObserver = Observer<ClienteInfoResult> { handleResult(it) }
    /**
     * The when is a statement, so any result that is neither listed type is ignored.
     */
    private fun handleResult(result: ClienteInfoResult) {
        when (result) {
            is ClienteInfoResult.PdvDetailResult -> showClienteDetail(result)
            is ClienteInfoResult.LoadingState -> {
                showLoading(getString(R.string.loading))
            }
        }
    }

    /**
     * Runs for every PdvDetailResult emitted, so it may refill the views more than once.
     */
    fun showClienteDetail(detail: ClienteInfoResult.PdvDetailResult) {
        val cliente = viewModel.currentClient
        viewModel.comment = detail.comment
        viewModel.searchKey = detail.codigoVendedor
        val alicuota = detail.observations
        val secondaryInfo = detail.secondaryInfo
        viewModel.observationText = alicuota
        viewModel.secondaryInfo = secondaryInfo

        // With the simplified flag, the whole notes container is hidden and none of the line-limit
        // or row-hiding logic runs.
        if (FeatureFlags.isSimplifiedPdv) {
            binding.containerNotes.visibility = View.GONE
        } else {
            // The limits are reset to 2 on each call. When both texts are present, each drops to 1
            // line. For example, observations "A" plus secondary "B" gives 1 and 1, while
            // observations alone keeps 2.
            binding.textObservations.maxLines = 2
            binding.textSecondaryInfo.maxLines = 2
            if (alicuota.isNotEmpty() && secondaryInfo.isNotEmpty()) {
                binding.textObservations.maxLines = 1
                binding.textSecondaryInfo.maxLines = 1
            }
            // Sin ninguno de los dos textos se oculta el contenedor
            if (alicuota.isEmpty() && secondaryInfo.isEmpty()) {
                binding.containerNotes.visibility = View.GONE
            }
            // Rows are hidden independently. With both texts empty, the container and both rows
            // end up hidden.
            if (alicuota.isEmpty()) {
                hidePrimaryViews()
            }
            if (secondaryInfo.isEmpty()) {
                hideSecondaryViews()
            }
        }
        // The survey module hides all three encuesta views, and they are not shown again here when
        // the flag is false.
        if (detail.isModuloEncuesta) {
            binding.encuestaHiddenHeader.visibility = View.GONE
            binding.encuestaHiddenLabel.visibility = View.GONE
            binding.encuestaHiddenContent.visibility = View.GONE
        }
        val lista = cliente.lista
        val isMostrarListas = cliente.listasASeleccionar
        val isIB = cliente.cobraIb ?: false
        val alicuotaTxt = "${detail.alicuota}%"
        val percepcionVto = detail.percepcionVto
        // With a perception date, expiry comes from tieneVencidoPercepcion(). Without one, it
        // falls back to isIB, so an IB-collecting client with no date is shown in dark red.
        val isIBVencida = if (percepcionVto != null) cliente.tieneVencidoPercepcion() else isIB

        binding.textObservations.text = alicuota
        binding.textSecondaryInfo.text = secondaryInfo
        binding.textNombre.text = cliente.nombre ?: "--"
        binding.textFantasia.text = cliente.fantasia ?: "--"
        binding.textCodigo.text = Constants.hashPrefix.toString() + cliente.codigo
        // Distributor and Bees fields are filled only under the flag, otherwise their layouts are
        // hidden.
        if(FeatureFlags.isDistribuidorVisible){
            binding.textCodigoDistribuidor.text = detail.codigoDistribuidor
            binding.textUsuarioBees.text = detail.usuarioBees
        }else{
            binding.layoutCodigoDistribuidor.visibility = View.GONE
            binding.layoutUsuarioBees.visibility = View.GONE
        }
        binding.textTelefono.text = cliente.telefono ?: "--"
        binding.textDireccion.text = cliente.direccion ?: "--"
        binding.textLocalidad.text = cliente.localidad ?: "--"
        binding.textProvincia.text = cliente.provincia ?: "--"
        binding.textFrecuenciaVisita.text = detail.frecuenciaVisita
        binding.textNotAvailable.text = "no disp."
        binding.textZona.text = cliente.zona.name ?: "--"
        // GPS
        val gps = cliente.gps
        // True only when ";" appears after position 0. For example, "-34.6;-58.4" gives index 5,
        // which is true. ";-58.4" gives 0, and no semicolon gives -1, both false.
        val isLong = gps?.let {
            it.indexOf(";").let { coordinates -> coordinates > 0 }
        } ?: false
        // The click listener is attached only in the valid-GPS branch, so without coordinates the
        // GPS text is not clickable from here.
        if (gps.isNullOrEmpty() || !isLong) {
            binding.textGps.text = getString(R.string.info_pdv_no_gps)
        } else {// Existe gps
            val text = getString(R.string.info_pdv_gps)
            val content = SpannableString(text)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.textGps.text = content
            binding.textGps.setTextColor(
                ColorUtil.getColor(
                    requireContext(), R.color.light_blue
                )
            )
            binding.textGps.setLinkTextColor(Color.BLUE)
            binding.textGps.setOnClickListener(this)
        }
        // Email
        val email = cliente.email ?: ""
        val emailString = SpannableString(email)
        emailString.setSpan(UnderlineSpan(), 0, emailString.length, 0)
        binding.textEmail.text = emailString
        binding.valueCategory.text = cliente.categoria ?: "--"
        binding.textCondIva.text = cliente.getCondIva() ?: "--"
        binding.textCondicionVenta.text = cliente.condicionVenta ?: "--"
        // For example, lista "3" with listasASeleccionar "4,5" shows "3 a Seleccionar: 4,5". A
        // null or empty selection list shows just "3".
        binding.textLista.text = if (lista == null) "--" else {
            val listAToSelect = if(isMostrarListas.isNullOrEmpty()) "" else " a Seleccionar: "+cliente.listasASeleccionar
            "${lista}$listAToSelect"
        }
        binding.textCobraIb.text = if (isIB) "Si" else "No"
        binding.textPercepcionVto.text =
            if (percepcionVto != null) DateUtils2.formatDate(percepcionVto.time, false) else "--/--/----"
        if (isIBVencida) {
            binding.textPercepcionVto.setTextColor(
                ColorUtil.getColor(
                    requireContext(), R.color.DarkRed
                )
            )
        } else {
            binding.textPercepcionVto.setTextColor(
                ColorUtil.getColor(
                    requireContext(), R.color.primary
                )
            )
        }
        // The rate appears only when cobraIb is true. Null or false leaves the text empty.
        binding.textAlicuota.text = if (cliente.cobraIb != null && cliente.cobraIb!!) alicuotaTxt else ""
        binding.textCuit.text = cliente.cuit ?: "--"
        binding.textTopeVenta.text = cliente.topeVenta ?: "--"
        binding.textMinVenta.text = cliente.minVenta ?: "--"
        binding.textIvaTasaCero.text = if (cliente.isIvaTasaCero) "Si" else "No"
        // This layout is only ever made visible here, so when the module flag is false its
        // visibility comes from the layout file.
        if (detail.isModuloRentabilidad) {
            binding.layoutRentabilidad.visibility = View.VISIBLE
            binding.textMargenGanancia.text = cliente.margenGanancia ?: "--"
        }
        binding.textLicenciaAlcohol.text = if (cliente.licenciaAlcohol != null && cliente.licenciaAlcohol!!) {
            "SI"
        } else "No"
        // Ends the loading state that handleResult started for LoadingState.
        hideLoading()
    }

    fun hideSecondaryViews() {
        binding.secondaryRow.visibility = View.GONE
        binding.secondaryLabel.visibility = View.GONE
        binding.textSecondaryInfo.visibility = View.GONE
    }

    fun hidePrimaryViews() {
        binding.observationsRow.visibility = View.GONE
        binding.observationsLabel.visibility = View.GONE
        binding.textObservations.visibility = View.GONE
    }

    override fun onClick(clickedView: View?) {
        if (clickedView == binding.textEmail) {
            val reciver = binding.textEmail.text.toString().trim()
            if (reciver.isNotEmpty()) {
                // Uses comment and searchKey cached by showClienteDetail, so a click before data
                // arrives uses whatever the view model already held.
                val subject = viewModel.comment + " - vend." + viewModel.searchKey
                val message = "Hola " + viewModel.currentClient.nombre + "..."
                WhatsAppUtils.sendMessage(context, reciver, subject, message)
            }

        } else if (clickedView == binding.textVerMasObservations) {
            showInfoDialog(
                resources.getString(R.string.observaciones),
                viewModel.observationText,
                resources.getString(R.string.entendido), 0, R.drawable.ic_dialog_information
            )
        } else if (clickedView == binding.textVerMasSecondary) {
            showInfoDialog(
                resources.getString(R.string.cuenta_corriente),
                viewModel.secondaryInfo,
                resources.getString(R.string.entendido),
                0,
                R.drawable.ic_dialog_information
            )
        } else if (clickedView == binding.textEditar) {
        } else if (clickedView == binding.textGps) {
            try {
                // Coordinates are split on ";" into latitude then longitude. A parse error, a
                // missing second part or a failure inside openMap is caught and the click does
                // nothing.
                val lat = viewModel.currentClient.gps.split(";")[0].toDouble()
                val lng = viewModel.currentClient.gps.split(";")[1].toDouble()
                val pdvName = viewModel.currentClient.nombre
                openMap(lat, lng, pdvName)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The activity is the owner, so the instance is shared with other fragments of the same
        // activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            ZenteRexViewModel::class.java
        )
        host = activity as SessionActivity?
        binding = FragmentProfilePdvDetailBinding.inflate(inflater, container, false)
        binding.profileViewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        // Logs the screen view on every resume, not just the first.
        AppLogger.logScreenView(requireContext(), "Info_PDV")
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same owner and factory as in onCreateView, so this returns the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            ZenteRexViewModel::class.java
        )
        // Bound to viewLifecycleOwner so observation stops when the view is destroyed. It is
        // registered before loadInfoData triggers the state update.
        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.profilePdvDetailState,
            resultObserver
        )
        viewModel.loadInfoData(viewModel.currentClient.codigo)
        // Only the link text styling depends on the flag, while the click listeners below are
        // attached regardless.
        val showVerMas = FeatureFlags.isDistribuidorVisible
        if (showVerMas) {
            val content = SpannableString(getString(R.string.ver_mas))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.textVerMasObservations.text = content
            binding.textVerMasObservations.setLinkTextColor(Color.BLUE)
            val contentSec = SpannableString(getString(R.string.ver_mas))
            contentSec.setSpan(UnderlineSpan(), 0, contentSec.length, 0)
            binding.textVerMasSecondary.text = contentSec
            binding.textVerMasSecondary.setLinkTextColor(Color.BLUE)
        }
        val contentSpec = SpannableString(getString(R.string.editar))
        contentSpec.setSpan(UnderlineSpan(), 0, contentSpec.length, 0)
        binding.textEditar.text = contentSpec
        binding.textEditar.setLinkTextColor(Color.BLUE)
        binding.textVerMasObservations.setOnClickListener(this)
        binding.textVerMasSecondary.setOnClickListener(this)
        binding.textEditar.setOnClickListener(this)
        binding.textEmail.setOnClickListener(this)
    }

    fun openMap(latitude: Double, longitude: Double, pdvName: String) {
        // The pdvName is placed in parentheses after the coordinates as the map label.
        val uri = "http://maps.google.com/maps?q=loc:$latitude,$longitude ($pdvName)"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Restricting the intent to one explicit activity means startActivity throws if that app
        // is absent. The caller's catch absorbs this.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        startActivity(intent)
    }

}
