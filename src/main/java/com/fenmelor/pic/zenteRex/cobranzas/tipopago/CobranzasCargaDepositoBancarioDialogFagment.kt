/*
 * Shows a dialog for entering or editing a bank deposit payment (bank, deposit number and amount)
 * and checks the amount against a balance. onCreateView reads the navigation arguments: an entry
 * to edit, its position, the balance, the bank list, an unlimited flag and an initial bank entity.
 * onViewCreated fills the fields, resolves the bank's entity through database lookups in
 * coroutines, and wires the buttons. Accept builds a new CobranzasCargaDepositoBancarioAdapter and
 * hands it to the shared view model's editCargaDeposito. A bank picked in the spinner dialog
 * returns through viewModel.bancoEvent, and Accept stays disabled until that bank's entity lookup
 * finishes.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago

import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels

import app.binding.CargaDepositoBancarioBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasCustomSpinnerBancoDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum
import com.fenmelor.pic.util.formatAmount
import com.fenmelor.pic.util.navigateUpMain
import com.fenmelor.pic.util.parseAmount
import com.fenmelor.pic.util.round
import com.fenmelor.pic.util.showBankSpinnerDialog

import observer.ResultObserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * **Descripciòn:** Fragment de tipo dialòg  que permite cargar el Tipo de pago
 * depòsito bancario
 */
class CobranzasCargaDepositoBancarioDialogFagment : DialogFragment() {

  private lateinit var binding: CargaDepositoBancarioBinding
  /**
   * The entry being edited, taken from the arguments; null means a new entry. It also changes the
   * header text, the suggested amount and the limit in validateMonto.
   */
  private var adapter: CobranzasCargaDepositoBancarioAdapter? = null
  private var saldo: Double = 0.0
  /**
   * Set from the soloACuenta argument; when true, validateMonto accepts any amount.
   */
  private var unlimited: Boolean = false
  /**
   * Entity id of the chosen bank, passed into the result. It stays null until a lookup or
   * entidadInicial sets it, and getEntidad yields -1 when no bank has that name.
   */
  private var entidad: Int? = null
  /**
   * Name of the last picked bank; saved under "cargaBancoSel" so a recreated dialog can restore
   * it.
   */
  private var bancoSel: String = ""
  /**
   * Forwarded unchanged to editCargaDeposito together with the edit flag.
   */
  private var editPosition: Int = -1
  private var bancos = emptyArray<String>()
  /**
   * -1 means no fixed entity; any other value locks the bank selector to the bank with that
   * entity.
   */
  private var entidadInicial: Int = -1

  /**
   * Scoped to the navigation graph, so the view model and its events are shared with the screens
   * that open this dialog.
   */
  private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
    defaultViewModelProviderFactory
  }

  companion object {
    /**
     * Shared by every instance; onStart reads it to choose between 80% screen height and
     * wrap-content height.
     */
    var fullHeight = false
  }

  /**
   * Confirm carries the built entry, whether it is an edit, and the list position; Cancel carries
   * nothing.
   */
  sealed class Event {
    data class OnConfirmMonto(
        val cargaDepositoBancarioAdapter: CobranzasCargaDepositoBancarioAdapter,
        val edit: Boolean,
        val editPosition: Int
    ) : Event()

    object Cancel : Event()
  }

  /**
   * **Descripciòn:** Funciòn que permite fijar el tamaño de la ventana dialog
   * @param [percentage] tamaño en porcentaje de la ventana
   * @param [fullHeight] tamaño en porcentaje de la ventana horizontal y la altura
   * tomarà el 80%
   */
  private fun setWindowSize(percentage: Double, fullHeight: Boolean) {
    val window = dialog?.window
    if (window != null) {
      val point = Point()
      window.apply {
        // For a 1080×1920 screen at 0.95, the width is 1026 px, and the height is 1536 px when
        // fullHeight is true.
        windowManager.defaultDisplay.getSize(point)
        val width = point.x
        val height = point.y
        if (fullHeight) {
          setLayout((width * percentage).toInt(), (height * 0.80).toInt())
        } else {
          setLayout((width * percentage).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setGravity(Gravity.CENTER)
      }
    }
  }

  /**
   * **Descripciòn:** Funciòn que valida que el numero de depòsito haya sido
   * ingresado
   * @return boolean
   */
  private fun validateNumeroDeposito(): Boolean {
    // Only null or zero-length text fails, so a number made of spaces is accepted.
    return if (this.binding.numeroDepositoInput.text == null || binding.numeroDepositoInput.text.isEmpty()) {
      showWarning(resources.getString(R.string.carga_tipo_dep_bncario_deposito_num_obligatorio))
      false
    } else {
      true
    }

  }

  private val bancoEventCallback =
    ResultObserver<CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent> { event ->
      when (event) {
        is CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent.OnSpinnerBancoClick -> {
          bancoSel = event.banco

          binding.bancoText.setText(bancoSel)
          // The progress indicator shows and Accept is disabled until setEntidadBancaria finishes
          // resolving the entity, so a stale entity cannot be saved.
          binding.bancoProgress.visibility = View.VISIBLE
          binding.aceptarButton.isEnabled = false
          setEntidadBancaria(bancoSel)
        }
      }
    }

  private suspend fun getEntidad(bancoSel: String): Int {
    var entidad = -1
    // The value stays -1 when no bank row matches the name.
    MyApp.getInstance().run { bancoDao.getByNombre(bancoSel)?.let { e -> entidad = e.entidad } }

    return entidad
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = CargaDepositoBancarioBinding.inflate(inflater, container, false)

    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    // Back and outside taps do not dismiss the dialog; the outsideArea listener closes it instead.
    isCancelable = false
    arguments?.let {
      adapter = CobranzasCargaDepositoBancarioDialogFragmentArgs.fromBundle(it).toEdit
      editPosition =
        CobranzasCargaDepositoBancarioDialogFragmentArgs.fromBundle(it).editPosition
      saldo =
        CobranzasCargaDepositoBancarioDialogFragmentArgs.fromBundle(it).saldoDoubleArgument.value
      bancos = CobranzasCargaDepositoBancarioDialogFragmentArgs.fromBundle(it).bancoList
      unlimited = CobranzasCargaDepositoBancarioDialogFragmentArgs.fromBundle(it).soloACuenta
      entidadInicial =
        CobranzasCargaDepositoBancarioDialogFragmentArgs.fromBundle(it).referenciaEntidad
    }

    return binding.root
  }

  /**
   * **Descripciòn:** Se ejecuta cuando una actividad va a pausar para
   * guardar su estado actual
   */

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("cargaBancoSel", bancoSel)
  }

  /**
   * **Descripciòn:** Se ejecuta al realizar onStart
   */
  override fun onStart() {
    super.onStart()
    setWindowSize(0.95, fullHeight)
  }

  /**
   * **Description:** Se ejecuta luego de onCreateView
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.observeState(viewLifecycleOwner, viewModel.bancoEvent, bancoEventCallback)
    // When an entry is being edited, this balance text is replaced below by the entry's amount.
    binding.saldoText.text = "${resources.getString(R.string.saldo_)} $${saldo.formatAmount().orEmpty()}"

    // Empty when there is no saved state, which selects the first-launch branches below.
    bancoSel = savedInstanceState?.getString("cargaBancoSel") ?: ""
    adapter?.let { adapter ->
      binding.saldoText.text = "${resources.getString(R.string.edicion_)} $${adapter.monto.formatAmount().orEmpty()}"
      binding.numeroDepositoInput.setText(adapter.depositoNumero)
      val parsedAdapterMonto =
        String.format("%.2f", adapter.monto).replace(",", ".")
      binding.montoInput.setText(parsedAdapterMonto)
      // A bank restored after rotation wins over the entry's own bank; a null bank name skips the
      // lookup.
      bancoSel.ifEmpty { adapter.nombreBanco }?.let { setEntidadBancaria(it) }
      if (entidadInicial != -1)
        // With an initial entity, the name shown comes from the edited entry's referenciaEntidad
        // and the selector is locked.
        initDepositoBancarioCustom(adapter.referenciaEntidad)
      else
        binding.bancoText.setText(bancoSel.ifEmpty { adapter.nombreBanco })
    } ?: run {
      if (entidadInicial != -1) {
        // New entry with a fixed entity: the entity is known up front, so no name lookup is
        // needed.
        entidad = entidadInicial
        initDepositoBancarioCustom(entidadInicial)
      } else if (bancoSel.isEmpty() && bancos.isNotEmpty()) {
        binding.bancoText.setText(bancos[0])//Selecciono el primer elemento al iniciar
        setEntidadBancaria(bancos[0])
      } else if (bancoSel.isNotEmpty()) {//Selecciono el item Seleccionado al rotar.
        binding.bancoText.setText(bancoSel)
        setEntidadBancaria(bancoSel)
      } else {
        binding.bancoText.setText("(vacío)")
      }
    }

    // Clic en el botòn aceptar del dialog
    binding.aceptarButton.setOnClickListener {
      val parsedAmount = binding.montoInput.text.toString().parseAmount()
      // Only a non-blank amount that parses to zero or less gets this warning; a blank field goes
      // on to the checks below.
      if (!binding.montoInput.text.toString().isBlank() && parsedAmount <= 0) {
        showWarning(resources.getString(R.string.warning_msg_monto_menor_o_igual_a_cero))
      } else {
        // Both values are rounded to two decimals, so 100.004 against a balance of 100.00 compares
        // as 100.00 ≤ 100.00 and passes.
        if (validateMonto(parsedAmount.round(2), saldo.round(2))) {
          // A missing deposit number shows a warning and keeps the dialog open.
          if (parsedAmount > 0 && validateNumeroDeposito()) {
            navigateUpMain()
            // The bank text, deposit number and resolved entity are read now, after navigating up,
            // from the current view fields.
            val adapterResult = CobranzasCargaDepositoBancarioAdapter(
                binding.bancoText.text.toString(),
                binding.numeroDepositoInput.text.toString(),
                parsedAmount,
                entidad,
                entidadInicial
            )
            viewModel.editCargaDeposito(adapterResult, adapter != null, editPosition)
          } else {
            // An empty amount acts like Cancel: it closes the dialog and calls
            // openNuevoCargaDeposito.
            if (binding.montoInput.text.isNullOrEmpty()) {
              navigateUpMain()
              viewModel.openNuevoCargaDeposito()
            }
          }
        } else {
          // The amount exceeds the balance, or the balance plus the edited entry's amount.
          showWarning(resources.getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual))
        }
      }
    }

    // Clic en el botòn cancelar del dialog
    binding.cancelarButton.setOnClickListener {
      navigateUpMain()
      viewModel.openNuevoCargaDeposito()
    }

    // Clic fuera del dialog
    binding.outsideArea.setOnClickListener {
      navigateUpMain()
      viewModel.openNuevoCargaDeposito()
    }

    // Clic en el selector de banco
    binding.bancoSelector.setOnClickListener {
      // The chosen bank comes back through viewModel.bancoEvent into bancoEventCallback.
      showBankSpinnerDialog(this, bancos, CobranzasRetencionesEnum.NOTHING)
    }

    // Tocar el icono izquierdo completa el monto con el saldo disponible
    binding.montoInput.setOnTouchListener { _, event ->
      val DRAWABLE_LEFT = 0
      // A touch whose x falls within the left drawable's width counts as a tap on that icon.
      if (event!!.x <= binding.montoInput.compoundDrawables[DRAWABLE_LEFT].bounds.width()) {
        // When editing an entry of 100 with a balance of 50, the field gets "150.00", which is
        // exactly the most validateMonto allows.
        val suggestedAmount: Double = (getAdapter()?.monto ?: 0.0) + getSaldo()
        val parsedSuggestedAmount: String = String.format("%.2f", suggestedAmount).replace(",", ".")
        this.binding.montoInput.setText(parsedSuggestedAmount)

        return@setOnTouchListener true
      }
      return@setOnTouchListener false
    }
    // Number input that allows a decimal point.
    binding.montoInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    binding.numeroDepositoInput.inputType =
      InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
  }

  private suspend fun getBancoByEntidad(entidad: Int?): String {
    // A null entity is looked up as -1, and an unknown entity gives an empty name.
    return MyApp.getInstance().bancoDao.getByEntidad(entidad ?: -1)?.nombre ?: ""
  }

  fun setEntidad(entidad: Int?) {
    this.entidad = entidad
  }

  fun getSaldo(): Double {
    return saldo
  }

  fun getAdapter(): CobranzasCargaDepositoBancarioAdapter? {
    return adapter
  }

  fun initDepositoBancarioCustom(entidad: Int?) {
    // Hides and disables the bank picker so the fixed bank cannot be changed, then loads that
    // bank's name from the database.
    binding.bancoSelectorIcon.visibility = View.GONE
    binding.bancoSelector.isEnabled = false
    CoroutineScope(Dispatchers.Main).launch {
      withContext(Dispatchers.Main) {
        val banco = getBancoByEntidad(entidad)
        binding.bancoText.setText(banco)
      }
    }
  }

  fun setEntidadBancaria(bancoSel: String) {
    CoroutineScope(Dispatchers.Main).launch {
      withContext(Dispatchers.Main) {
        // Afterwards it hides the progress indicator and re-enables Accept, undoing what
        // bancoEventCallback set before the lookup.
        this@CobranzasCargaDepositoBancarioDialogFagment.setEntidad(getEntidad(bancoSel))
        binding.bancoProgress.visibility = View.GONE
        binding.aceptarButton.isEnabled = true
      }
    }
  }

  fun showWarning(message: String) {
    // The warning can be dismissed by OK, Back or an outside tap, and it leaves this dialog's
    // input untouched.
    val dialog = MaterialDialog(requireContext()).apply {
      title(R.string.dialog_advertencia_title)
      message(text = message)
      cancelable(true)
      cancelOnTouchOutside(true)
      icon(R.drawable.ic_warning_alert_dialog)
      positiveButton(R.string.ok, click = null)
    }
    dialog.show()
  }

  /**
   *  *Descripciòn:* Valida el monto en resumen con el saldo
   */
  fun validateMonto(
      montoEdit: Double,
      saldoEdit: Double
  ): Boolean {
    // The unlimited flag skips the balance check entirely.
    if (unlimited) {
      return true
    }
    // When editing, the old amount is replaced, so it is added back to the limit: with a balance
    // of 50 and an old amount of 100, 150 passes and 150.01 fails.
    return adapter?.let { adapter ->
      (montoEdit <= saldoEdit + adapter.monto)
    } ?: kotlin.run {
      (montoEdit <= saldoEdit)
    }
  }
}
