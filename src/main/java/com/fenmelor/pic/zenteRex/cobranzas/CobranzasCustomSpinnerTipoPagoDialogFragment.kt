/*
 * Shows a dialog listing the payment-type items passed in through navigation arguments and reports
 * the one the user picks. onCreateView reads the items and inflates the layout, onStart sizes the
 * window, and onViewCreated binds the items to a RecyclerView. A click closes the dialog and
 * forwards the item's description and entity reference to a view model scoped to the navigation
 * graph. Because of that scope, the same view model instance is shared with the other destinations
 * in that graph and outlives this dialog.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cobranzas.ui.CobranzaValorAdapter
import app.binding.CobranzasCustomSpinnerTipoPagoBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.adapter.ITipoPagoCustomSpinnerDialogItemCallback
import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.navigateUpMain

class CobranzasCustomSpinnerTipoPagoDialogFragment : DialogFragment() {

    /**
     * Scoped to R.id.nav_graph rather than to this fragment, so the call made on item click
     * reaches whichever screen in that graph shares the instance.
     */
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    private lateinit var binding: CobranzasCustomSpinnerTipoPagoBinding

    private var adapter: CobranzaValorAdapter? = null

    /**
     * Stays empty when the fragment has no arguments or the argument array is null, in which case
     * the list shows no rows.
     */
    private var items = emptyArray<CobranzaValorDescripcionEntidadArgument>()

    companion object {
        // A shared static flag that applyDialogSize reads in onStart, so it must be set before the
        // dialog starts for its value to apply.
        var landscape: Boolean = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = CobranzasCustomSpinnerTipoPagoBinding.inflate(inflater, container, false)
        // Requested here, before the dialog is given its content view, because a window feature
        // cannot be requested after content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        this.isCancelable = true

        arguments?.let {
            items = CobranzasCustomSpinnerTipoPagoDialogFragmentArgs.fromBundle(it).items ?: emptyArray()
        }

        return binding.root
    }

    sealed class SpinnerEvent {
        object Dismiss : SpinnerEvent()
        /**
         * Carries the chosen description and its optional entity reference, the same pair the
         * click handler forwards to the view model.
         */
        data class OnSpinnerTipoPagoClick(val tipoPago: String, val referenciaEntidad: Int?) :
            SpinnerEvent()

    }

    override fun onStart() {
        super.onStart()
        applyDialogSize(0.85, landscape)
    }

    /**
     * Width is a fraction of the display width, and height is capped at 80% only in landscape. On
     * a 1080x1920 display at 0.85, the width is 918 and the landscape height is 1536.
     */
    private fun applyDialogSize(widthPercentage: Double, isLandscape: Boolean) {
        val window = dialog?.window
        val size = Point()

        window?.let {
            val display = it.windowManager.defaultDisplay
            display.getSize(size)

            val width = size.x
            val height = size.y
            val newWidth = (width * widthPercentage).toInt()
            val maxHeight = (height * 0.80).toInt()

            if (isLandscape) {
                it.setLayout(newWidth, maxHeight)
            } else {
                it.setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            it.setGravity(Gravity.CENTER)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setHasFixedSize(false)

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        val itemDecoration = SpacingItemDecoration(2)
        binding.recyclerView.addItemDecoration(itemDecoration)

        adapter = CobranzaValorAdapter(
            items,
            object : ITipoPagoCustomSpinnerDialogItemCallback {
                override fun onItemClick(
                    item: CobranzaValorDescripcionEntidadArgument,
                    position: Int
                ) {
                    // Navigates up first, then notifies the view model; the view model outlives
                    // the dialog, so the call still lands after the dialog closes.
                    this@CobranzasCustomSpinnerTipoPagoDialogFragment.navigateUpMain()
                    viewModel.openSpinnerTipoPago(item.valorDescripcion, item.referenciaEntidad)
                }
            })
        binding.recyclerView.adapter = adapter
        // Notifies the adapter after attaching it so rows bind from the current items array.
        adapter?.notifyDataSetChanged()
    }
}
