/*
 * Shows a non-cancelable dialog where the user picks a start and end date for a collections
 * report, then passes the range to a view model shared across the navigation graph. onCreateView
 * inflates the binding and reads the initial range from the arguments. onViewCreated writes that
 * range into two text fields and wires the buttons, and onStart sizes the window. Tapping a field
 * opens a date picker whose choice is written back as day/month/year text. Confirm parses both
 * fields, navigates up and opens the report; cancel navigates up and resets it.
 */
package com.fenmelor.pic.gestionventas.cobranzas

import android.app.DatePickerDialog
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.CobranzasReportesFechasBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.navigateUpMain
import java.util.Calendar
import java.util.Date

class CobranzasReportesFechasDialogFragment: DialogFragment() {

    sealed class DateEvent {
        object Cancel : DateEvent()

        data class OnConfirmDates(val fechaDesde: Date, val fechaHasta: Date) : DateEvent()
    }


    companion object {
         /**
          * Static flag shared by every instance and read in onStart: true sets the window height
          * to 80% of the screen, false wraps the content.
          */
         @JvmField
         var fullScreen: Boolean = false

         @JvmStatic
         fun onConfirmClicked(fragment: CobranzasReportesFechasDialogFragment, view: View) {
            // The range comes from the text fields, not from fechaDesde and fechaHasta, so dates
            // picked in the pickers are what get confirmed.
            val desde = DateUtils2.parseDate(fragment.binding.etFechaDesde.text.toString())
            val hasta = DateUtils2.parseDate(fragment.binding.etFechaHasta.text.toString())

            // An end date before the start date is replaced by the day after the start date
            val d = if(hasta.before(desde)){
                val c = Calendar.getInstance()
                c.time = desde
                // For example, start 10/03 and end 05/03 gives an end of 11/03; an equal start and
                // end is kept as it is.
                c.add(Calendar.DATE, 1)
                c.time
                }
            else
                hasta

             fragment.navigateUpMain()
            fragment.viewModel.openReportesFechas(desde, d)
        }

        @JvmStatic
        fun onCancelClicked(fragment: CobranzasReportesFechasDialogFragment, view: View) {

            fragment.navigateUpMain()
            fragment.viewModel.resetReportesFechas()
        }

        @JvmStatic
        fun onStartDateClicked(fragment: CobranzasReportesFechasDialogFragment, view: View) {
            val calendar = Calendar.getInstance()
            // Seeded from fechaDesde, which is set only in onCreateView, so the picker opens on
            // the initial date even after the user has picked another one.
            calendar.time = fragment.fechaDesde

            val day = calendar[Calendar.DAY_OF_MONTH]
            val month = calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]
            DatePickerDialog(fragment.requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val d = dayOfMonth.toString()
                    // The picker's month is zero-based, so 1 is added. Single digits are
                    // zero-padded, so day 3 with month index 2 becomes "03/03/" followed by the
                    // year.
                    val m = (month + 1).toString()
                    fragment.binding.etFechaDesde.setText(((if (d.length == 1) "0$d" else d) + "/" + (if (m.length == 1) "0$m" else m) + "/" + year))
                },
                year,
                month,
                day).show()
        }

        @JvmStatic
        fun onEndDateClicked(fragment: CobranzasReportesFechasDialogFragment, view: View) {
            val calendar = Calendar.getInstance()
            // Seeded from fechaHasta, the day before the endDate argument, so the picker matches
            // the last day shown in the field.
            calendar.time = fragment.fechaHasta

            val day = calendar[Calendar.DAY_OF_MONTH]
            val month = calendar[Calendar.MONTH]
            val year = calendar[Calendar.YEAR]

            DatePickerDialog(fragment.requireContext(),
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val d = dayOfMonth.toString()
                    val m = (month + 1).toString()
                    fragment.binding.etFechaHasta.setText(((if (d.length == 1) "0$d" else d) + "/" + (if (m.length == 1) "0$m" else m) + "/" + year))
                },
                year,
                month,
                day).show()
        }
    }

    private lateinit var binding: CobranzasReportesFechasBinding

    /**
     * These defaults stand only when the dialog is opened without arguments.
     */
    private var fechaDesde = DateUtils2.calendar(0).time
    private var fechaHasta = DateUtils2.calendar(0).time

    /**
     * Scoped to nav_graph, so the report screen in the same graph receives the openReportesFechas
     * and resetReportesFechas calls.
     */
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    private fun setDialogSize(widthPercentage: Double, fullScreen: Boolean) {
        val window = dialog?.window

        val size = Point()
        if (window != null) {
            // Uses the full display size in pixels. For example, a width of 1080 at 0.95 gives
            // 1026, and a height of 2000 at 0.80 gives 1600.
            window.windowManager.defaultDisplay.getSize(size)
            val screenWidth = size.x
            val screenHeight = size.y

            if(fullScreen){
                window.setLayout((screenWidth * widthPercentage).toInt(), (screenHeight * 0.80).toInt())
            } else window.setLayout((screenWidth * widthPercentage).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CobranzasReportesFechasBinding.inflate(inflater, container, false)
        // Runs before the dialog is given its content view, which requestFeature requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches no longer dismiss the dialog, so only the confirm and
        // cancel buttons close it.
        isCancelable = false

        // The report passes the range in use; its endDate is the day after the last day shown.
        arguments?.let {
            fechaDesde = Date(it.getLong("startDate"))
            // Subtracting one day makes the field show the inclusive last day. Confirm then passes
            // that inclusive date to openReportesFechas.
            fechaHasta = DateUtils2.addDays(Date(it.getLong("endDate")), -1)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        setDialogSize(0.95, fullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etFechaDesde.setText(DateUtils2.formatDate(fechaDesde))
        binding.etFechaHasta.setText(DateUtils2.formatDate(fechaHasta))

        binding.btnConfirmar.setOnClickListener { onConfirmClicked(this, it) }
        binding.btnCancelar.setOnClickListener { onCancelClicked(this, it) }

        binding.etFechaDesde.setOnClickListener { onStartDateClicked(this, it) }
        binding.etFechaHasta.setOnClickListener { onEndDateClicked(this, it) }
    }
}
