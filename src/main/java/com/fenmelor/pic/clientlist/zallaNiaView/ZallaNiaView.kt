package com.fenmelor.pic.clientlist.zallaNiaView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatSpinner
import app.data.LazyDataCache
import app.zallania.VendorSpinnerAdapter
import com.fenmelor.pic.clientlist.ClientsListVendorListener
import com.fenmelor.axum2.R
import com.fenmelor.pic.clientlist.zallaNiaView.adapter.ZallaNiaSpinnerRow
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Vendedor

class ZallaNiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {}

    private val spinner: AppCompatSpinner
    private val clearButton: ImageView
    /**
     * Taken from the app singleton at construction. Positions are written here with
     * setLimiteDetalle and read back in restoreSelection with getLimiteDetalle.
     */
    private val cacheController: LazyDataCache =
        MyApp.getInstance().cacheController
    /**
     * Null until setupSelectedVendorInterface runs. Picks made before then are not reported,
     * though their position is still stored.
     */
    private var resultListener: ClientsListVendorListener? = null

    init {
        View.inflate(context, R.layout.client_list_vendor_filter_view, this)
        spinner = findViewById(R.id.vendor_filter_view_spinner)
        clearButton = findViewById(R.id.viendor_filter_clear_button)
        clearButton.setOnClickListener { clearSelection() }
        setupDefaultSpinner()
    }

    // region Setup
    private fun setupDefaultSpinner() {
        // Stays disabled and dimmed at 0.6 alpha until setupSpinner gives it data.
        spinner.isEnabled = false
        spinner.alpha = 0.6f
    }

    fun setupSelectedVendorInterface(selectedVendorInterface: ClientsListVendorListener) {
        this.resultListener = selectedVendorInterface
    }

    fun setupSpinner(listOfVendors: List<Vendedor>?) {
        // Sentinel row for "all vendors". getSelectedVendor and ZallaNiaSpinnerRow both check for
        // its code "-1".
        val allVendors = Vendedor().apply {
            this.codigo = "-1"
            this.nombre = "Todos"
        }
        val combinedList = listOf(allVendors) + listOfVendors.orEmpty()
        spinner.adapter = VendorSpinnerAdapter(spinner.context, combinedList)
        spinner.isEnabled = true
        spinner.alpha = 1.0f
        // Set after the adapter. Each call makes a new listener, so firstCall starts over on every
        // setupSpinner call.
        spinner.onItemSelectedListener = createItemSelectedListener()
    }

    private fun createItemSelectedListener() =
        object : AdapterView.OnItemSelectedListener {
            // The first callback for position 0 comes from attaching the listener; it restores the saved selection instead
            private var firstCall = true
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A specific vendor was picked. Its row's code goes to the listener's onVendorSelected
                // and the position is stored. A view that is not a ZallaNiaSpinnerRow reports
                // and stores nothing.
                if (position != 0) {
                    val selectedVendor = (view as? ZallaNiaSpinnerRow)?.vendorCode ?: return
                    resultListener?.onVendorSelected(selectedVendor)
                    // Stores the index into the combined list, so the second real vendor is stored
                    // as 2.
                    cacheController.setLimiteDetalle(position)
                    return
                }
                // firstCall is checked only on position 0 and flips once. Every later position-0
                // callback falls through to onVendorsCleared.
                if (firstCall) {
                    firstCall = !firstCall
                    // If the stored position is not 0, setSelection fires onItemSelected again
                    // with that position, which reaches the vendor branch.
                    restoreSelection()
                    return
                }
                resultListener?.onVendorsCleared()
                cacheController.setLimiteDetalle(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No-op
            }
        }

    private fun restoreSelection() {
        val savedPosition = cacheController.getLimiteDetalle()
        if (savedPosition != 0) spinner.setSelection(savedPosition!!)
    }
    // endregion

    // region Public Methods
    fun getSelectedVendor(): String? {
        // Null when nothing is selected or the item is not a Vendedor.
        val vendedor = spinner.selectedItem as? Vendedor
        return  vendedor?.codigo?.takeIf { it != "-1"}
    }

    fun clearSelection() {
        if (spinner.selectedItemPosition != 0) {
            spinner.setSelection(0)
            resultListener?.onVendorsCleared()
            cacheController.setLimiteDetalle(0)
        }
    }
    //endregion
}
