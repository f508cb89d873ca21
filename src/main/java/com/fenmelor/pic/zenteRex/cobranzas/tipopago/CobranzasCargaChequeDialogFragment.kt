/*
 * Dialog for entering a new cheque or editing an existing one, with bank, cheque number,
 * collection and due dates, amount and origin. Navigation arguments fill the fields: a non-null
 * toEdit adapter means editing, and otherwise defaults apply. The bank name and the 3-digit entity
 * code are kept in step through bancoDao lookups. Typed cheque digits resolve a bank name, and a
 * bank picked from the list resolves entidadId and can rewrite the cheque prefix. Confirming
 * validates the amount and form, closes the dialog and passes a new CobranzasCargaChequeAdapter to
 * the nav-graph-scoped view model; the other exits call openNuevoCargaCheque instead.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago

import android.app.DatePickerDialog
import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.CargaChequeBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent.OnSpinnerBancoClick
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.CobranzasOrigenChequeEnum
import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum
import com.fenmelor.pic.util.navigateUpMain
import com.fenmelor.pic.util.showBankSpinnerDialog
import observer.ResultObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class CobranzasCargaChequeDialogFragment : DialogFragment() {
    lateinit var binding: CargaChequeBinding
    /**
     * Cheque being edited, taken from the toEdit argument; null means a new cheque. It drives the
     * prefill, the date picker start dates, the amount ceiling and the edit flag passed on
     * confirm.
     */
    var adapter: CobranzasCargaChequeAdapter? = null
    /**
     * Position of the edited cheque, forwarded unchanged to viewModel.editCargaCheque.
     */
    var editPosition = -1
    var saldoActual = 0.0
    /**
     * Entity codes of the available cheques; isSingleEntidad is true only when it holds exactly
     * one distinct value.
     */
    private var entidadBancoList: List<Int>? = null
    var isSingleEntidad = false
    /**
     * Set from the soloACuenta argument; when true, validateMonto accepts any amount.
     */
    private var soloLectura = false
    /**
     * Bank chosen in the picker, saved in onSaveInstanceState and restored in onViewCreated, where
     * it wins over the edited cheque's bank and bancoNames[0].
     */
    private var selectedBanco = ""
    var bancoNames: Array<String> = emptyArray()
    /**
     * Entity code sent with the confirmed cheque; -1 until a lookup succeeds. setEntidadBancaria
     * always overwrites it, while searchBank only sets it when a bank is found.
     */
    var entidadId = -1

    /**
     * Read once when the fragment is built; the new-cheque default dates use these values, not the
     * time the view is created.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    private val month = calendar.get(Calendar.MONTH)
    private val year = calendar.get(Calendar.YEAR)

    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Forwards bank picker results from viewModel.bancoEvent to onBancoEvent; it is subscribed in
     * onViewCreated with the view lifecycle.
     */
    private val bancoEvents = ResultObserver<BancoSpinnerEvent>{ onBancoEvent(it) }

    /**
     * Events describing a cancel or a confirmed cheque; the confirmed case carries the adapter,
     * whether it is an edit and its list position.
     */
    sealed class CargaChequeEvent {
        object OnCancel : CargaChequeEvent()
        data class OnConfirmMonto(val cargaChequeAdapter: CobranzasCargaChequeAdapter, val edit: Boolean, val editPosition: Int) : CargaChequeEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CargaChequeBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside touches do not close the dialog, so it closes only through the
        // confirm, close and dismiss buttons.
        isCancelable = false
        arguments?.let {
            adapter = CobranzasCargaChequeDialogFragmentArgs.fromBundle(it).toEdit
            editPosition = CobranzasCargaChequeDialogFragmentArgs.fromBundle(it).editPosition
            saldoActual = CobranzasCargaChequeDialogFragmentArgs.fromBundle(it).saldoDoubleArgument.value
            bancoNames = CobranzasCargaChequeDialogFragmentArgs.fromBundle(it).bancoList
            entidadBancoList = CobranzasCargaChequeDialogFragmentArgs.fromBundle(it).entidadBancoList.toList()
            soloLectura = CobranzasCargaChequeDialogFragmentArgs.fromBundle(it).soloACuenta
        }
        return binding.root
    }

    /**
     * Sizes the window to a fraction of the screen width. With fullScreen the height is 80% of the
     * screen, otherwise it wraps its content. Example: a 1080 px wide screen at 0.95 gives 1026
     * px.
     */
    private fun setDialogSize(widthRelativeScreenPercentage: Double, fullScreen: Boolean) {
        val window: Window? = dialog?.window
        val size = Point()
        if(window != null) {
            // Store dimensions of the screen in `size`
            window.windowManager.defaultDisplay.getSize(size)
            val width = size.x
            val height = size.y
            if (fullScreen){
                window.setLayout((width * widthRelativeScreenPercentage).toInt(),(height * 0.80).toInt())
            } else {
                window.setLayout((width * widthRelativeScreenPercentage).toInt(),WindowManager.LayoutParams.WRAP_CONTENT)
            }

            window.setGravity(Gravity.CENTER)
        }
    }

    private fun onConfirmClick(view: View) {
        // Ends up true exactly when the amount text is blank, since the inner isEmpty check is
        // only reached for non-blank text.
        val emptyMonto = if(binding.montoEditText.text.toString()
                .isNotBlank()
        ) {
            binding.montoEditText.text.toString()
                .isEmpty()
        } else true
        var montoDouble = NumberUtils.parseDouble(binding.montoEditText.text.toString())

        // Only a typed amount gets the "zero or less" warning; an empty field falls through to the
        // checks below.
        if (!emptyMonto) {
            if (montoDouble <= 0) {
                showWarning(resources.getString(R.string.warning_msg_monto_menor_o_igual_a_cero))
                return
            }

        }

        // Both values are rounded to 2 decimals first, so cent-level float noise does not fail the
        // comparison.
        if(!validateMonto(NumberUtils.round(montoDouble,2),  NumberUtils.round(saldoActual,2))){
            showWarning(resources.getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual))
            return
        }


        // validateForm runs only for a positive amount and shows its own warning. If it fails, the
        // dialog stays open with the user's input intact.
        if (montoDouble > 0 && validateForm()) {
            navigateUpMain(this)

            // Dates are re-parsed from the displayed text, so both fields must keep the
            // day/month/year text written by the pickers and defaults.
            val adapterLocal = CobranzasCargaChequeAdapter(
                (binding.bancoEditText.text).toString(),
                DateUtils2.parseDate(binding.FechaCobroGet.text.toString()),
                DateUtils2.parseDate(binding.FechaVencimientoGet.text.toString()),
                binding.etCheque.text.toString(),
                montoDouble,
                getOrigenId(), entidad = entidadId
            )

            // The second argument is true when editing, which tells the view model to replace the
            // entry at editPosition.
            viewModel.editCargaCheque(adapterLocal, this.adapter != null, editPosition)
        } else if (binding.montoEditText.text.isNullOrEmpty()){
            navigateUpMain(this)
            viewModel.openNuevoCargaCheque()
        }

    }


    private fun onCloseClick(view: View) {
        navigateUpMain(this)
        viewModel.openNuevoCargaCheque()
    }

    private fun onDismissClick(view: View) {
        navigateUpMain(this)
        viewModel.openNuevoCargaCheque()
    }

    private fun onRetencionesClick(view: View) {
        // Opens the bank list built from bancoNames; onBancoEvent handles OnSpinnerBancoClick
        // events that arrive through viewModel.bancoEvent.
        showBankSpinnerDialog(this,bancoNames, CobranzasRetencionesEnum.NOTHING)
    }

    private fun onFechaCobroClick(view: View) {
        val newCalendar = Calendar.getInstance()
        // The picker starts at the edited cheque's collection date, or today, not at the date
        // currently shown.
        if (adapter != null) newCalendar.time = adapter!!.fechaCobro
        val day = newCalendar.get(Calendar.DAY_OF_MONTH)
        val month = newCalendar.get(Calendar.MONTH)
        val year = newCalendar.get(Calendar.YEAR)

        val datePickerDialog = DatePickerDialog(requireContext(),
            DatePickerDialog.OnDateSetListener { view, mYear, mMonth, mDay ->

                val monthName = if ((mDay.toString().length == 1)) {
                    "0" + mDay
                } else {
                    mDay.toString()
                }
                val dayName = if (((mMonth + 1).toString().length == 1)) {
                    "0" + (mMonth + 1).toString()
                } else {
                    (mMonth + 1).toString()
                }

                binding.FechaCobroGet.text = "$monthName/$dayName/$mYear"

            }, year, month, day
        )
        datePickerDialog.show()
    }

    private fun onFechaVencimientoClick(view: View) {
        val newCalendar = Calendar.getInstance()
        // Same as the collection date picker, but seeded from the edited cheque's due date and
        // writing to FechaVencimientoGet.
        if (adapter != null) newCalendar.time = adapter!!.fechaVencimiento
        val day = newCalendar.get(Calendar.DAY_OF_MONTH)
        val month = newCalendar.get(Calendar.MONTH)
        val year = newCalendar.get(Calendar.YEAR)

        val datePickerDialog = DatePickerDialog(requireContext(),
            DatePickerDialog.OnDateSetListener { view, mYear, mMonth, mDay ->

                val monthName = if ((mDay.toString().length == 1)) {
                    "0" + mDay
                } else {
                    mDay.toString()
                }
                val dayName = if (((mMonth + 1).toString().length == 1)) {
                    "0" + (mMonth + 1).toString()
                } else {
                    (mMonth + 1).toString()
                }

                binding.FechaVencimientoGet.text = "$monthName/$dayName/$mYear"

            }, year, month, day
        )
        datePickerDialog.show()
    }


    private fun onChequeChanged(it: String) {
        searchBank(it)
    }

    private fun onBancoEvent(event : BancoSpinnerEvent){
        when(event){
            is OnSpinnerBancoClick -> {
                selectedBanco = event.banco
                binding.bancoEditText.text = selectedBanco
                // bancoClick is true here, so a successful lookup may overwrite the cheque number
                // prefix with the bank's entity code.
                setEntidadBancaria(selectedBanco,true)
            }
        }
    }

    /**
     * Devuelve en función del check está seleccionado si es un cheque de terceros o propio, siendo:
     * CobranzasOrigenChequeEnum.PROPIO.id ó CobranzasOrigenChequeEnum.TERCEROS.id
     *  Puede devolver -1 si por algún motivo ninguno de los check está seleccionado
     */
    fun getOrigenId():Int {
        val selectedId: Int = binding.grupoOrigenCheque.checkedRadioButtonId
        if (selectedId == -1) {
            return -1
        }
        return if(selectedId == binding.origeninradiobuttonPropios.id) {
            CobranzasOrigenChequeEnum.PROPIO.id
        } else {
            CobranzasOrigenChequeEnum.TERCEROS.id
        }
    }

    /**
     * LLama de forma asincrónica a bancoDao.getByNombre para obtener el número de entidad
     * asociado al nombre pasado por parámetro, que es nombre centralizado de acuerdo a
     * source of truth de la data Banco. Devuelve -1 si no se encuentra el banco.
     */
    suspend fun getEntidad(centralizadoNombre: String): Int {
        return MyApp.getInstance().bancoDao.getByNombre(centralizadoNombre)?.entidad ?: -1
    }

    fun searchBank(query: String) {
        // Mask characters are removed so only the typed digits remain. Example: "7__-____" becomes
        // "7", is padded to "007" and looked up as entity 7.
        var entidad = query.replace("_", "")
        entidad = entidad.replace("-","")
        // The lookup runs only while at most 3 digits are present, so typing the rest of the
        // cheque number does not repeat it.
        if (!entidad.isBlank() && entidad.isNotEmpty() && entidad.length <= 3) {
            entidad = NumberUtils.fillZeros(entidad, 3)
            // The two progress views swap visibility during the lookup and are restored once it
            // completes.
            binding.pbCheque.visibility = View.GONE
            binding.progressBarContainerCheque.visibility = View.VISIBLE
            // The query runs on the main dispatcher after searchBank returns. An unknown code
            // blanks the bank name but leaves entidadId as it was.
            CoroutineScope(Dispatchers.Main).launch {
                withContext(Dispatchers.Main) {
                    val myQuery = MyApp.getInstance().bancoDao.getByEntidad(entidad.toInt())
                    val nombre = myQuery?.nombre ?: ""
                    binding.bancoEditText.text = nombre
                    binding.progressBarContainerCheque.visibility = View.GONE
                    binding.pbCheque.visibility = View.VISIBLE
                    if (myQuery != null) {
                        entidadId = myQuery.entidad
                    }
                }
            }
        } else if (entidad.isBlank() || entidad.isEmpty()){
            binding.bancoEditText.text = ""
        }
    }

    fun setEntidadBancaria(bancoSel: String, bancoClick: Boolean) {
        // Runs after the caller returns. entidadId becomes -1 when the name has no match in
        // bancoDao.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Main) {
                entidadId = getEntidad(bancoSel)
                // The cheque prefix is rewritten only after a picker selection, and only when
                // several entities exist. Because the change listener exists under the same
                // condition, the new prefix then triggers searchBank, which reloads the bank name
                // for that code.
                if(!isSingleEntidad && bancoClick) {
                    if (entidadId != -1){
                        binding.etCheque.setText(
                            NumberUtils.leftPadZeros(entidadId.toString(), 3)
                        )
                    }
                }
            }
        }
    }



    override fun onStart() {
        super.onStart()
        // Sized in onStart, after super.onStart, because the dialog window is available and shown
        // by then.
        setDialogSize(0.95, isFullScreen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cargaChequeBancoSel",selectedBanco)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewModel.observeState(viewLifecycleOwner, viewModel.bancoEvent,bancoEvents)

        // Shows the balance by default; the edit branch below replaces it with the edited cheque's
        // amount.
        binding.saldoDialogCobranzaTextView.text = resources.getString(R.string.saldo_) + " $" + (NumberUtils.formatDecimal(saldoActual) ?: "")

        selectedBanco = savedInstanceState?.getString("cargaChequeBancoSel").orEmpty()
        
        if (adapter != null) {
            binding.saldoDialogCobranzaTextView.text = resources.getString(R.string.edicion_) + " $" + (NumberUtils.formatDecimal(adapter?.monto) ?: "")
            binding.bancoEditText.text = selectedBanco.ifEmpty { adapter?.nombreBanco }
            // Resolves entidadId for the restored or edited bank without touching the cheque
            // number.
            selectedBanco.ifEmpty { adapter?.nombreBanco }?.let {
                setEntidadBancaria(
                    bancoSel = it,
                    bancoClick = false
                )
            }
            binding.FechaCobroGet.text = adapter?.fechaCobroString
            binding.FechaVencimientoGet.text = adapter?.getFechaVencimientoString(false)
            binding.etCheque.setText(adapter?.cheque)
            // String.format follows the default locale, so a comma decimal separator is swapped
            // for a dot. Example: 1234.5 may format as "1234,50" and becomes "1234.50".
            binding.montoEditText.setText("%.2f".format(adapter?.monto ?: 0.0).replace(",", "."))
            // If the stored origin matches neither constant, no radio button is checked and
            // getOrigenId returns -1.
            if (adapter?.origenChequeId == CobranzasOrigenChequeEnum.PROPIO.id) {
                binding.origeninradiobuttonPropios.isChecked = true
            } else if (adapter?.origenChequeId == CobranzasOrigenChequeEnum.TERCEROS.id) {
                binding.origeninradioButtonTerceros.isChecked = true
            }
        } else {
            // A new cheque takes the restored bank if there is one, otherwise the first available
            // bank, otherwise the "(vacío)" text.
            if(selectedBanco.isEmpty() && bancoNames.isNotEmpty()) {
                binding.bancoEditText.text = bancoNames[0]
                setEntidadBancaria(
                    bancoSel = bancoNames[0],
                    bancoClick = false
                )
            } else {
                if (selectedBanco.isNotEmpty()) {
                    binding.bancoEditText.text = selectedBanco
                    setEntidadBancaria(bancoSel = selectedBanco, bancoClick = false)
                } else {
                    binding.bancoEditText.text = "(vacío)"
                }
            }

            val dayName = if(dayOfMonth.toString().length == 1) "0" + dayOfMonth else dayOfMonth.toString()
            val monthName = if ((month + 1).toString().length == 1) "0" + (month + 1) else (month + 1).toString()
            // Both dates default to the day/month/year the fragment was created, the same order
            // the pickers write.
            binding.FechaCobroGet.text = "$dayName/$monthName/$year"
            binding.FechaVencimientoGet.text = "$dayName/$monthName/$year"

        }

        binding.confirmarCobranzaCargaChequeButton.setOnClickListener(::onConfirmClick)
        binding.cargaChequeCloseACuentaImageButton.setOnClickListener(::onCloseClick)
        binding.CargaChequeDissmissImageButton.setOnClickListener ( ::onDismissClick )
        binding.buttonBancoRetencion.setOnClickListener(::onRetencionesClick)
        binding.FechaCobroGet.setOnClickListener (::onFechaCobroClick)
        binding.FechaVencimientoGet.setOnClickListener(::onFechaVencimientoClick)
        binding.montoEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {

                val DRAWABLE_LEFT = 0
                // A touch inside the width of the left compound drawable fills the maximum allowed
                // amount. Example: balance 500 while editing a 200 cheque gives "700.00".
                // Returning true consumes the touch.
                if (event.x <= binding.montoEditText.compoundDrawables[DRAWABLE_LEFT].bounds.width()) {
                    val configuredSaldoText = adapter?.let {
                        (adapter?.monto ?: 0.0) + saldoActual
                    } ?: (saldoActual)
                    binding.montoEditText.setText("%.2f".format(configuredSaldoText).replace(",", "."))
                    return true
                }
                return false
            }
        })
        binding.montoEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // A null or empty list gives false, because a null size is not equal to 1.
        isSingleEntidad = entidadBancoList?.toSet()?.size == 1

        //Solo hay disponible objetos Cheques de un único 'entidad'
        if(!isSingleEntidad)
            // The listener is added only after the fields are filled, so restoring an edited
            // cheque number does not start a lookup that would replace the shown bank name.
            binding.etCheque.addAfterTextChangedListener { onChequeChanged(it) }

    }

    /**
     * Checks run in order, bank, then a non-empty cheque number, then no "_" left and at least 14
     * characters. The first failure shows its warning and returns false.
     */
    fun validateForm():Boolean {
        if(!binding.bancoEditText.text.isNullOrEmpty()){
            if(!binding.etCheque.text.isNullOrEmpty()) {
                if(!binding.etCheque.text.toString().contains("_")){
                    if(binding.etCheque.text.toString().length >= 14) {
                        return true
                    }
                }
                showWarning(resources.getString(R.string.carga_tipo_cheque_num_cheque_incompleto))
                return false
            } else {
                showWarning(resources.getString(R.string.carga_tipo_cheque_num_cheque_obligatorio))
                return false
            }
        } else {
            showWarning(resources.getString(R.string.carga_tipo_cheque_banco_incompleto))
            return false
        }
    }



    fun showWarning(message: String) {
        MaterialDialog(requireContext(),MaterialDialog.DEFAULT_BEHAVIOR).show {
            title(R.string.dialog_advertencia_title)
            message(text = message)
            cancelable(true)
            cancelOnTouchOutside(true)
            icon(R.drawable.ic_warning_alert_dialog)
            positiveButton(R.string.ok)
        }
    }

    /**
     * Valida el monto total con el saldo actual
     * @param amount Monto total
     * @param saldo Saldo
     * @return true si el monto es igual o menor al saldo también puede igual a cero.
     * Si [soloLectura] esta en true no se valida el monto.
     * Si se está editando un cheque, se suma su monto de [CobranzasCargaChequeAdapter] al saldo.
     */
    fun validateMonto(amount: Double, saldo: Double):Boolean {

        if(soloLectura){
            return true
        }

        // Editing adds the cheque's current amount back to the balance, because that amount is
        // already counted against it. Example: balance 300 and an edited cheque of 100 allow up to
        // 400.
        return if (adapter != null) {
            amount <= saldo + (adapter?.monto ?: 0.0)
        } else {
            amount <= saldo
        }
    }


    companion object {
        /**
         * Shared by all instances and read in onStart, so a change affects each dialog sized after
         * it.
         */
        var isFullScreen = false
    }
}
