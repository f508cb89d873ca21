package com.fenmelor.pic.orders

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.barcodereader.BarcodeScanner
import com.google.android.gms.vision.barcode.Barcode

class AddOrderFragment {

    class FieldChangeHandler internal constructor(
        private val fragment: AddOrderFragment,
        private val watcher: DebouncedTextWatcher
    ) : Handler() {
        override fun handleMessage(msg: Message) {
            // Programmatic text updates set ignoreTextChanges so that setTextValue calls made from
            // here do not re-enter this handler.
            if (fragment.ignoreTextChanges) return
            // No es el mensaje correcto
            if (msg.arg1 != 1) return
            // The source view is kept on the watcher, and every branch below compares it by
            // identity.
            watcher.view = msg.obj as View
            var a1Price: Double
            if (watcher.view === fragment.etDescuento) {
                if (fragment.articuloField != null) {
                    var desc: String? = null
                    val viewModel: OrdersViewModel = fragment.viewModel
                    // The session-level cap applies only when setup uses discounts, the session
                    // enables it and discountCap is non-empty.
                    if (viewModel.setupUsesDiscount && MyApp.getInstance().sessionManager.isDiscountCapEnabled()) {
                        if (fragment.discountCap!!.isNotEmpty()) {
                            desc = fragment.discountCap
                        }
                    }
                    // With no cap from the step above, the value becomes the article's topeDesc,
                    // then discountCap, then "100" as the fallback. A cap is replaced by
                    // totalAmount when totalAmount exceeds it. For example, cap "15" and
                    // totalAmount 20.0 give "20.0".
                    if (desc == null) {
                        if (fragment.discountCap!!.isEmpty()) {
                            if (fragment.articuloField!!.topeDesc != null && fragment.articuloField!!.topeDesc.isNotEmpty()) {
                                desc = if (fragment.totalAmount <= fragment.articuloField!!.topeDesc.toDouble()) {
                                    fragment.articuloField!!.topeDesc
                                } else {
                                    fragment.totalAmount.toString()
                                }
                            } else {
                                desc = "100"
                            }
                        } else {
                            desc = if (fragment.totalAmount <= fragment.discountCap!!.toDouble()) {
                                fragment.discountCap
                            } else {
                                fragment.totalAmount.toString()
                            }
                        }
                    }
                    fragment.setTextValue(fragment.etDescuento, desc)
                }
                a1Price = 0.0
                if (fragment.totalAmount != 0.0) {
                    if (fragment.etDescuento.text.toString().isNotEmpty()) {
                        val `val` = fragment.etDescuento.text.toString().toDouble()
                        // When the extra-discount field is enabled, both fields add up. For
                        // example, 5 in etDescuento and 3 in etExtraDiscount give 8.
                        a1Price = if (fragment.viewModel.setupDiscountEnabled &&
                            fragment.binding.etExtraDiscount.text.toString().isNotEmpty()
                        ) {
                            `val` + fragment.binding.etExtraDiscount.text.toString().toDouble()
                        } else {
                            `val`
                        }
                        if (fragment.viewModel.setupEnabled &&
                            fragment.viewModel.setupUsesDiscount &&
                            !fragment.viewModel.setupDiscountEnabled
                        ) {
                            // additionalDiscount is added only when setup uses discounts but the
                            // separate extra field is disabled.
                            a1Price += fragment.additionalDiscount
                        }
                        // The error is only shown on the field. The discount is still applied
                        // below through updateArticulo.
                        if (PedidoUtils.applyDiscount(a1Price, fragment.totalBase) <
                            fragment.totalAmount
                        ) {
                            fragment.etDescuento.error = "El descuento debe ser mayor o igual a " +
                                    fragment.totalAmount
                        }
                    }
                }
            }
            if (watcher.view === fragment.binding.etFreeUnits && fragment.articuloField != null) {
                if (fragment.viewModel.isReturnsEnabled) {
                    fragment.setTextValue(fragment.binding.etFreeUnits, fragment.articuloField!!.topeSinC)
                }
            }
            // This path uses etDescuento alone unless setupDiscountEnabled, so it can disagree
            // with the total computed for etDescuento above.
            if (watcher.view === fragment.binding.etExtraDiscount) {
                fragment.onExtraDiscountChanged()
                a1Price = 0.0
                if (fragment.totalAmount != 0.0) {
                    if (fragment.binding.etExtraDiscount.text.toString().isNotEmpty()) {
                        if (fragment.etDescuento.text.toString().length > 0) {
                            a1Price = fragment.etDescuento.text.toString().toDouble()
                        }
                        if (fragment.viewModel.setupDiscountEnabled) {
                            a1Price += fragment.binding.etExtraDiscount.text.toString().toDouble()
                        }
                        if (PedidoUtils.applyDiscount(a1Price, fragment.totalBase) <
                            fragment.totalAmount
                        ) {
                            fragment.binding.etExtraDiscount.error = "El descuento debe ser mayor o igual a " +
                                    fragment.totalAmount
                        }
                    }
                }
            }
            // Typing in the search box leaves article editing, so the code below searches instead
            // of updating the article.
            if (watcher.view === fragment.binding.etSearch) {
                fragment.editingArticulo = false
                fragment.unitsChanged = false
            } else if (watcher.view === fragment.binding.etUnits) {
                if (fragment.articuloField != null) {
                    fragment.setTextValue(fragment.binding.etUnits, fragment.articuloField!!.unidMaxVta)
                    if (fragment.viewModel.isArticuloBlocked(fragment.articuloField)) {
                        fragment.showArticuloBlocked()
                    }
                    fragment.onUnitsChanged(fragment.binding.etUnits.text.toString())
                }
                // unitsChanged tells updateArticulo that the units edit, not a discount, triggered
                // the update.
                fragment.editingArticulo = true
                fragment.unitsChanged = true
            } else if (watcher.view === fragment.etDescuento) {
                fragment.editingArticulo = true
                fragment.unitsChanged = false
            } else if (watcher.view === fragment.binding.etExtraDiscount) {
                fragment.editingArticulo = true
                fragment.unitsChanged = false
            }
            if (fragment.editingArticulo) {
                fragment.updateArticulo(
                    fragment.selectedArticulo,
                    fragment.unitsChanged,
                    false
                )
            } else {
                val `val` = fragment.binding.etSearch.text.toString()
                // The raw search text is also stored as the order observation, including when it
                // is empty.
                fragment.viewModel.observation = `val`

                if (`val`.isNotEmpty()) {
                    fragment.searchArticulos(`val`)
                    // The results view is opened only once. Later keystrokes only refresh the
                    // search.
                    if (!fragment.resultsShown) {
                        fragment.showResults()
                    }
                } else {
                    fragment.clearSearch()
                }
            }

        }

    }

    class BarcodeScanCallback internal constructor(private val fragment: AddOrderFragment) :
        BarcodeScanner.BarcodeResultListener {
        override fun onBarcodesDetected(vararg barcode: Barcode) {
            // With several barcodes, lastBarcode is cleared, so the check below shows the toast
            // instead of filling the search box.
            if (barcode.size > 1) {
                fragment.lastBarcode = null
                fragment.barcodes = ArrayList()
                for (bc in barcode) {
                    fragment.barcodes!!.add(bc)
                }
            } else {
                fragment.barcodes = null
                // Callers pass at least one barcode, because barcode[0] requires it.
                fragment.lastBarcode = barcode[0]
            }

            // Si encontramos algún código de barras
            if (fragment.lastBarcode != null) {
                // A partir de ahora trabajamos en modo unidades
                fragment.binding.cbUnits.isChecked = true
                setUnitsMode(true)

                // Ponemos el valor capturado por el lector de código
                fragment.binding.etSearch.setText(fragment.lastBarcode!!.d)

                // The field is made focusable before requesting focus, since requestFocus has no
                // effect on a non-focusable view.
                fragment.binding.etSearch.setFocusable(true)
                fragment.binding.etSearch.setFocusableInTouchMode(true)
                fragment.binding.etSearch.requestFocus()

                // refrescamos la lista de artículos
                if (fragment.adapter != null) {
                    // The pending flag is set before notifying so the adapter can tell this
                    // refresh apart.
                    fragment.adapter!!.setNotifyPending(true)
                    fragment.adapter!!.notifyDataSetChanged()
                }
            } else {
                Toast.makeText(MyApp.getInstance(), "Barcode null", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onScanFailed(reason: String) {
        }
    }

    class DebouncedTextWatcher(var view: View?)
}
