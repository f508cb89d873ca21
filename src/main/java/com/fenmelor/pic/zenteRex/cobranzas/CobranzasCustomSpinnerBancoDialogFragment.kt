/*
 * Shows a dialog with a searchable list of bank names that arrive through navigation arguments,
 * and reports the tapped bank to a shared view model. onCreateView inflates the layout and reads
 * the arguments. onStart sizes the window. onViewCreated builds the list and its adapter, then
 * bindViews attaches the search box, which drives filterBanks. The full banks array stays as it
 * was given, and each search rebuilds the adapter's items from it.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CobranzasCustomSpinnerBancoBinding
import app.cobranzas.ui.BankListAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IBancoCustomSpinnerDialogItemCallback
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum
import com.fenmelor.pic.util.navigateUpMain

class CobranzasCustomSpinnerBancoDialogFragment : DialogFragment() {
    sealed class BancoSpinnerEvent{
        data class OnSpinnerBancoClick(val banco: String, val retencionesEnum: CobranzasRetencionesEnum?) : BancoSpinnerEvent()
    }


    /*****************variable para colocar el heigth en true o false***********/
    companion object {
        /**
         * Shared by every instance through the companion object and read in onStart: when true the
         * window height is 80% of the display, otherwise it wraps its content.
         */
        var fullHeight= false
    }
    /**
     * Holds the complete list from the arguments, so clearing the search can bring back every
     * bank.
     */
    private var banks: Array<String> = arrayOf()
    private lateinit var binding: CobranzasCustomSpinnerBancoBinding

    private lateinit var svBanks : SearchView
    private lateinit var tvNoBankFound : TextView

    private var adapter: BankListAdapter? = null
    lateinit var retencionesEnum : CobranzasRetencionesEnum

    /**
     * Scoped to the nav_graph back stack entry, so the selection sent here reaches other
     * destinations in that graph after this dialog closes.
     */
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CobranzasCustomSpinnerBancoBinding.inflate(inflater, container, false)
        /*****************esconde el borde y coloca el fondo del dialog en transparente*******/
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        isCancelable = true
        arguments?.let {
            // When the arguments leave these values null, the dialog gets an empty bank list and
            // the NOTHING retention value.
            banks = CobranzasCustomSpinnerBancoDialogFragmentArgs.fromBundle(it).banks ?: emptyArray()
            retencionesEnum = CobranzasCustomSpinnerBancoDialogFragmentArgs.fromBundle(it).retencionesEnum ?: CobranzasRetencionesEnum.NOTHING
        }
        return binding.root
    }
    /*********************define los parametros del dialog y su respuesta dependiendo del contexto*************************/
    private fun setDialogSize(widthScale: Double, fullHeight: Boolean) {
            val window = dialog?.window
            val size = Point()
            window?.apply {
                // Example: a 1080x1920 display with widthScale 0.85 gives a width of 918, and with
                // fullHeight a height of 1536.
                windowManager.defaultDisplay.getSize(size)
                val width = size.x
                val height = size.y
                if (fullHeight){
                    setLayout((width * widthScale).toInt(), (height * 0.8).toInt())
                }else{
                    setLayout((width * widthScale).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                }
                setGravity(Gravity.CENTER)

            }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a change to fullHeight takes effect the next time the dialog
        // starts.
        setDialogSize(widthScale = 0.85,fullHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBanks.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        binding.rvBanks.layoutManager = layoutManager
        binding.rvBanks.addItemDecoration(SpacingItemDecoration(2))

        adapter = BankListAdapter(banks, object : IBancoCustomSpinnerDialogItemCallback {
            override fun onItemClick(banco: String, position: Int) {
                // The dialog is closed first, then the bank and the retention value go to the view
                // model.
                this@CobranzasCustomSpinnerBancoDialogFragment.navigateUpMain()
                viewModel.openSpinnerBanco(banco, retencionesEnum)
            }
        })

        binding.rvBanks.adapter = adapter
        adapter?.notifyDataSetChanged()

        bindViews(view)
    }

    fun bindViews(view: View) {
        tvNoBankFound = view.findViewById(R.id.tvNoBankFound)
        svBanks = view.findViewById(R.id.svBanks)

        svBanks.requestFocus()

        svBanks.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String?): Boolean {
                filterBanks(query)
                // Returning true marks the event as handled by this listener.
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                filterBanks(query)
                return true
            }
        })
    }

    private fun filterBanks(query: String?) {
        // A null or empty query matches every bank, because every string contains the empty
        // string; "ban" matches "Banco Uno" since case is ignored.
        val filteredBanks = banks.filter { it.contains(query.orEmpty(), ignoreCase = true) }

        if (filteredBanks.isNotEmpty()) {
            tvNoBankFound.visibility = View.GONE
            binding.rvBanks.visibility = View.VISIBLE
            adapter?.updateItems(ArrayList(filteredBanks))
        } else {
            // The adapter keeps its previous items here; only the visibility changes, showing the
            // not-found message.
            binding.rvBanks.visibility = View.GONE
            tvNoBankFound.visibility = View.VISIBLE
        }

    }

}
