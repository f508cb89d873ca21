/*
 * Decides which dialog the clients list shows, based on a background lookup of why the data update
 * may be blocked. The fetched motive either fills message, shown afterwards in one shared warning,
 * or clears displayMessage and posts its own confirm dialog. The two never both appear. All dialog
 * work goes through runOnUiThread, so nothing appears when the fragment has no activity.
 */
package com.fenmelor.pic.clientlist

import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.showFragmentDialog
import com.fenmelor.pic.util.showOkDialog
import app.backup.FeatureFlags
import app.motive.adapter.MotiveNotUpdate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Maps result.motive to one dialog. Motives 1, 4, 5, 6, 7, 8 and 9, and motive 2 when orders block
 * the update, show a plain warning. Motive 2 with active orders, 3, 10 and any other value show
 * their own confirm dialog instead.
 */
suspend fun checkUpdateInBackground(fragment: ClientsListFragment) = fragment.checkUpdate()

/**
 * Runs its suspend fetches in whatever context the caller uses and touches dialogs only through
 * the UI thread.
 */
suspend fun ClientsListFragment.checkUpdate() {
    // No stored motive lets the update go ahead (the else branch).
    val result = viewModel.fetchOtherData() ?: MotiveNotUpdate(0)
    var message: String = ""
    // Every branch that posts its own dialog clears this flag, so the shared warning at the end
    // runs only for the message branches.
    var displayMessage = true
    // ----------  ALTA DE CLIENTES --------------
    if (result.motive == 1) {
        message = resources.getString(R.string.info_no_actualiza_por_alta)
        // ----------  PROCESO DE PEDIDOS --------------
    } else if (result.motive == 2) {
        // Orders block the update when the unconditional flag is off and either the conditional
        // flag is off or hasOtherData is false. For example, unconditional off, conditional on and
        // hasOtherData true falls through to the active-order check.
        if (!FeatureFlags.isUpdateWithOrdersEnabled() &&
            (!FeatureFlags.isUpdateWithOrdersConditional() || !viewModel.hasOtherData())
        ) {
            message = resources.getString(R.string.info_no_actualiza_por_pedidos)
        } else {
            val pedidosActivos = viewModel.getPedidosActivos()
            // With no active orders there is nothing to confirm, so the same blocking warning is
            // used.
            if (pedidosActivos.isEmpty()) {
                message = resources.getString(R.string.info_no_actualiza_por_pedidos)
            } else {
                displayMessage = false
                val listCodigosClientes = pedidosActivos.map { it.clienteCodigo }.toList()
                activity?.runOnUiThread {
                    val title = getString(R.string.update_warning_message_order_pending_confirm_title)
                    // The client codes are inserted in the list's toString form, such as [A1, B2].
                    val body = getString(R.string.update_warning_message_order_pending_confirm, listCodigosClientes.toString())
                    val actionOk = getString(R.string.update_warning_message_order_pending_confirm_action)
                    val actionCancel = getString(R.string.cancel)
                    showOkDialog(
                        title, body, actionOk,
                        actionCancel, R.drawable.ic_sinc_warning, false,
                        tag = "UPDATE_PENDING_CONFIRM_ORDER_FROM_CLIENTLIST"
                    )
                }
            }
        }
        // ----------  CHECK-IN Y CHECK-OUT NO CERRADO POR EL CLIENTE --------------
    } else if (result.motive == 3) {
        displayMessage = false
        // The client is recorded before the dialog is posted; motive 10 shows a similar dialog
        // without recording it.
        setPendingCliente(result.client)
        activity?.runOnUiThread {
            val title = getString(R.string.update_warning_message_CI_open_title)
            val body = getString(
                R.string.update_warning_message_CI_open,
                result.client?.nombre
            )
            val actionOk = getString(R.string.update_warning_message_CI_open_action)
            val actionCancel = getString(R.string.cancel)
            showOkDialog(
                title, body, actionOk,
                actionCancel, R.drawable.ic_sinc_warning, false,
                tag =
                    "UPDATE_PENDING_CHECKOUT_FROM_CLIENTLIST"
            )
        }
        // ----------  Datos de CHECK-IN y CHECK-OUT sin enviar --------------
    } else if (result.motive == 10) {
        displayMessage = false
        activity?.runOnUiThread {
            val title = getString(R.string.update_warning_message_CI_pending_send_title)
            val body = getString(
                R.string.update_warning_message_CI_pending_send,
                result.client?.nombre
            )
            val actionOk = getString(R.string.update_warning_message_CI_pending_send_action)
            val actionCancel = getString(R.string.cancel)
            showOkDialog(
                title, body, actionOk,
                actionCancel, R.drawable.ic_sinc_warning, false,
                tag =
                    "UPDATE_PENDING_SEND_CICO_FROM_CLIENTLIST"
            )
        }
    } else if (result.motive == 4) {
        message = resources.getString(R.string.info_no_actualiza_por_contactos)
    } else if (result.motive == 5) {
        message = resources.getString(R.string.info_no_actualiza_por_llamadas)
        // ----------  SIN VOLUMEN --------------
    } else if (result.motive == 6) {
        message = resources.getString(R.string.info_no_actualiza_por_volumen)
    } else if (result.motive == 7) {
        message = resources.getString(R.string.info_no_actualiza_por_schedule)
    } else if (result.motive == 9) {
        message = resources.getString(R.string.info_no_actualiza_por_schedule_focos)
        // ----------  SIN COBRANZAS --------------
    } else if (result.motive == 8) {
        message = resources.getString(R.string.info_no_actualiza_por_cobranzas)
    } else {
        displayMessage = false
        // Any unlisted motive also lands here and gets the continue-update prompt, with the
        // activity count reset first.
        MyApp.setActivityCount(0)
        // getLastUpdate is read as epoch milliseconds. Date and time are formatted separately with
        // the default locale and time zone: two-digit day and month, four-digit year and a 24-hour
        // clock.
        val dateChartUltimaActualizacionAxum =
            Date(sharedPreferencesHelper.getLastUpdate())
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        val timeFormat: DateFormat = SimpleDateFormat("HH:mm")

        activity?.runOnUiThread {
            val title = getString(R.string.update_warning_title)
            val body = getString(
                R.string.update_warning_message,
                dateFormat.format(dateChartUltimaActualizacionAxum),
                timeFormat.format(dateChartUltimaActualizacionAxum)
            )
            val actionOk = getString(R.string.update_warning_continue)
            val actionCancel = getString(R.string.cancel)

            // Each confirm dialog passes a distinct tag string, the only argument besides its
            // texts that differs among the four.
            showOkDialog(
                title,
                body,
                actionOk,
                actionCancel,
                icon = R.drawable.ic_sinc_warning,
                false,
                tag = ClientsListFragment.UPDATE_FROM_CLIENT_LIST_TAG
            )
        }
    }
    // Only the plain-message branches reach here with displayMessage true, and each of them set
    // message to a string resource first.
    if (displayMessage) {
        activity?.runOnUiThread {
            val title = resources.getString(R.string.dialog_advertencia_title)
            val body = message
            val action = getString(
                R.string.accept
            )
            showFragmentDialog(
                title = title,
                message = body,
                ok = action,
                icon = R.drawable.ic_sinc_warning
            )

        }
    }
}
