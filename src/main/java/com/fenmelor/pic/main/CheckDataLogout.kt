/*
 * Decides whether a logout or user change may go ahead, based on the data that
 * `viewModel.fetchOtherData()` reports. A recognised motive code either picks a string resource
 * for one plain warning dialog at the end, or, for codes 3, 10 and some cases of 2, posts its own
 * non-cancelable dialog identified by a tag. Only a null or unlisted motive reaches the branch
 * that actually logs out or changes user. The `message` and `showSimpleDialog` variables carry the
 * choice out of the `when`. Dialogs are posted through `runOnUiThread` because this function
 * suspends on view model calls.
 */
package com.fenmelor.pic.main

import com.fenmelor.axum2.R
import com.fenmelor.pic.util.showAppCompatDialog
import com.fenmelor.pic.util.showWarningDialog
import app.backup.FeatureFlags

/**
 * When nothing blocks, `closeSesion` true calls `requestLogout` and false calls
 * `requestChangeUser`; any blocking motive prevents both.
 */
suspend fun MainActivity.runCheckDataLogout(closeSesion: Boolean) {
    // A null result has a null motive, which falls to the else branch, so missing data lets the
    // logout proceed.
    val otherData = viewModel.fetchOtherData()
    var message: String
    // Starts true so that code-to-message branches need only set `message`; branches that post
    // their own dialog or proceed set it false to avoid a second dialog.
    var showSimpleDialog = true
    // Motive codes reported by the view model for data that blocks the logout
    when (otherData?.motive) {
        1 -> {
            message = resources.getString(R.string.info_no_logout_por_alta)
        }
        2 -> {
            // The order dialog needs either `allowsPendingOrderConfirm`, or
            // `allowsLogoutOrderConfirm` together with `hasOtherData`; otherwise the plain orders
            // message is used.
            message = if (FeatureFlags.allowsPendingOrderConfirm()
                || (FeatureFlags.allowsLogoutOrderConfirm() && viewModel.hasOtherData()))
            {
                val orders = viewModel.getPedidosActivos();
                if (orders.isNotEmpty()) {
                    // Repeated client codes collapse, so orders for clients A, A, B give [A, B],
                    // and `toString` puts "[A, B]" into the message text.
                    val ordersCodClient = orders.map { it.clienteCodigo }.distinct()

                    runOnUiThread {
                        val title = getString(R.string.update_warning_message_order_pending_confirm_title)
                        val msg = getString(R.string.update_warning_message_order_pending_confirm, ordersCodClient.toString())
                        val action = getString(R.string.update_warning_message_order_pending_confirm_action)
                        val cancel = getString(R.string.cancel)
                        showAppCompatDialog(
                            context = this,
                            title = title,
                            message = msg,
                            action = action,
                            cancel = cancel,
                            iconImage = R.drawable.ic_dialog_warning,
                            cancelable = false,
                            tag = "LOGOUT_PENDING_CONFIRM_ORDER")
                    }
                    // The empty string is assigned to `message` but never shown, since the flag is
                    // now false.
                    showSimpleDialog = false
                    ""
                }
                else {
                    // Flags allow confirmation but no active orders came back, so the result
                    // matches the flags-off case.
                    resources.getString(R.string.info_no_logout_por_pedidos)
                }
            }
            else {
                resources.getString(R.string.info_no_logout_por_pedidos)
            }

        }
        4 -> {
            message = resources.getString(R.string.info_no_logout_por_contactos)
        }
        7 -> {
            message = resources.getString(R.string.info_no_logout_por_schedule)
        }
        5 -> {
            message = resources.getString(R.string.info_no_logout_por_llamadas)
        }
        3 -> {
            val customer = otherData?.client
            // Code 3 makes the reported client the current one before posting its dialog; code 10
            // shows a similar dialog without this step. The client may be null, and then its name
            // is formatted as null.
            MainActivity.assignCurrentClient(this, customer)
            runOnUiThread {
                val title = getString(R.string.update_warning_message_CI_open_title)
                val msg = getString(R.string.update_warning_message_CI_open, customer?.nombre)
                val action = getString(R.string.update_warning_message_CI_open_action)
                val cancel = getString(R.string.cancel)
                showAppCompatDialog(
                    context = this,
                    title = title,
                    message = msg,
                    action = action,
                    cancel = cancel,
                    iconImage = R.drawable.ic_dialog_warning,
                    cancelable = false,
                    tag = "UPDATE_PENDING_CHECKOUT")
            }
            showSimpleDialog = false
            message = ""
        }
        10 -> {
            val customer = otherData?.client
            runOnUiThread {
                val title = getString(R.string.update_warning_message_CI_pending_send_title)
                val msg = getString(R.string.update_warning_message_CI_pending_send, customer?.nombre)
                val action = getString(R.string.update_warning_message_CI_pending_send_action)
                val cancel = getString(R.string.cancel)
                showAppCompatDialog(
                    context = this,
                    title = title,
                    message = msg,
                    action = action,
                    cancel = cancel,
                    iconImage = R.drawable.ic_dialog_warning,
                    cancelable = false,
                    tag = "UPDATE_PENDING_SEND_CICO")
            }
            showSimpleDialog = false
            message = ""
        }
        8 -> {
            message = resources.getString(R.string.info_no_actualiza_por_cobranzas)
        }
        6 -> {
            message = resources.getString(R.string.info_no_logout_por_volumen)
        }
        9 -> {
            message = resources.getString(R.string.info_no_actualiza_por_schedule_focos)
        }
        else -> {
            // Only path that performs the logout or user change, and it shows no dialog of its
            // own.
            if (closeSesion) MainActivity.requestLogout(this) else MainActivity.requestChangeUser(this)
            message = ""
            showSimpleDialog = false
        }
    }

    // Reached for codes 1, 4, 5, 6, 7, 8, 9, and for code 2 when no order dialog was posted.
    if (showSimpleDialog) {
        runOnUiThread {
            val title = resources.getString(R.string.dialog_advertencia_title)
            val action = getString(R.string.accept)
            showWarningDialog(context = this,
                title = title,
                message = message,
                action = action,
                cancel = 0,
                iconImage = R.drawable.ic_dialog_warning)
        }
    }
}
