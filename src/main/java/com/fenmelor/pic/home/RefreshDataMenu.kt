package com.fenmelor.pic.home

import com.fenmelor.axum2.R
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.model.MyApp

import com.fenmelor.pic.util.showDialog

/**
 * Actualiza el título y subtítulo del menú y avisa si hay pedidos anteriores
 * */
fun HomeNewFragment.refreshDataMenu() {
    try {
        setDialogShown(false)

        // This reduces to marking the dialog shown unless the check is enabled and the fragment is
        // enabled.
        if (viewModel.isFragmentCheckEnabled && !isFragmentEnabled() || !viewModel.isFragmentCheckEnabled) {
            setDialogShown(true)
        }

        if (!viewModel.isEncuestasMode) {
            hostActivity?.runOnUiThread {
                hostActivity?.setTitle("AX-PIC")
            }
        } else {
            hostActivity?.runOnUiThread {
                hostActivity?.setTitle("AX-PIC " + resources.getString(R.string.encuestasUC))
            }
        }

        // Code posted with runOnUiThread runs later, outside the surrounding try, so its
        // exceptions are not caught by it.
        hostActivity?.runOnUiThread {
            (hostActivity as MainActivity).toolbar.subtitle =
                MyApp.instance.sessionManager.getUserName() + "  -  " + viewModel.cacheName
        }

        setPedidos(pedidosRepository.getPedidosAnteriores())
        // The earlier-orders dialog appears only when the list is non-null and has at least one
        // order.
        if (getPedidos() != null) {
            if (!getPedidos()!!.isEmpty()) {
                hostActivity?.runOnUiThread {
                    showDialog(
                        getString(R.string.informaciongeneral),
                        getString(R.string.hay_pedidos_ant),
                        "Ver",
                        R.drawable.ic_dialog_exclamation,
                        "PEDIDOS_ANTERIORES"
                    )
                }
            }
        }
    } catch (ex: Exception) {
    }
}
