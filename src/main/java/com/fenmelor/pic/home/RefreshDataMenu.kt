/*
 * Refreshes the home screen header and flags old unsent orders. It first decides the dialogShown
 * flag. It then sets the activity title depending on whether the survey module is on, and sets the
 * toolbar subtitle to the user name and cache name. Finally, it shows an informational dialog when
 * some orders still to send are dated before today's boundary. All view changes are posted to the
 * UI thread.
 */
package com.fenmelor.pic.home

import android.util.Log
import com.fenmelor.axum2.R
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.DateUtils2

import com.fenmelor.pic.util.showDialog

/**
 * Actualiza el título y subtítulo del menú y avisa si hay pedidos anteriores
 * */
fun HomeNewFragment.refreshMenuTitleAndOrders() {
    try {
        dialogShown = false

        // Since && binds tighter than ||, this sets dialogShown to true unless check-in counting
        // is enabled and isEnabled() also returns true.
        if (viewModel.isCheckinCountEnabled() && !isEnabled() || !viewModel.isCheckinCountEnabled()) {
            dialogShown = true
        }

        // Comparing with != true treats a null module flag the same as false.
        if (MyApp.getInstance().sessionManager.getModuloEncuesta() != true) {
            hostActivity?.runOnUiThread {
                hostActivity?.setTitle("AX-PIC")
            }
        } else {
            hostActivity?.runOnUiThread {
                hostActivity?.setTitle("AX-PIC " + resources.getString(R.string.encuestasUC))
            }
        }

        // The cast assumes the host is a MainActivity; any other host throws, and the catch below
        // handles it.
        hostActivity?.runOnUiThread {
            (hostActivity as MainActivity).toolbar.subtitle =
                sharedPreferencesHelper.getUserName().orEmpty() + "  -  " + viewModel.getCacheName()
        }

        // Orders still to send from before today.
        val hoy = DateUtils2.getDayBoundary(0).time
        // Orders without a date are dropped before comparing, so before() is never called on null.
        pedidos = pedidosRepository.getPedidosAEnviar().filter { it.fechaPedido != null && it.fechaPedido.before(hoy) }
        if (pedidos != null) {
            if (!pedidos!!.isEmpty()) {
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
        // The error is only logged and not rethrown. A failure partway through leaves the later
        // title, subtitle or dialog steps undone.
        Log.e("HomeNewFragment", "Error refreshing menu title and orders", ex)
    }
}
