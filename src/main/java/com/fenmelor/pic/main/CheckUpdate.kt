/*
 * Checks whether a data update may start, using the same motive-code switch as the logout check
 * but with sync-warning icons. When nothing blocks, it asks for confirmation in a dialog tagged
 * "UPDATE" that shows the last update's date and time, rather than acting directly. The
 * order-confirmation dialog for code 2 depends on a single feature flag here. The plain warning
 * dialog at the end carries the tag "CHECKUPDATE_ERROR". That tag sets it apart from the other
 * tagged dialogs.
 */
package com.fenmelor.pic.main

import com.fenmelor.axum2.R
import com.fenmelor.pic.util.showAppCompatDialog
import com.fenmelor.pic.util.showWarningDialog
import app.backup.FeatureFlags
import java.text.SimpleDateFormat

suspend fun MainActivity.runCheckUpdate() {

    // Read before the view model call, but only formatted in the else branch that asks for
    // confirmation.
    val lastUpdate = sharedPreferencesHelper.getLastUpdateTime()

    // `SimpleDateFormat` with just a pattern uses the default locale and time zone. "HH" is a
    // 24-hour clock, so a time of 2:05 pm renders as "14:05".
    val dfDate = SimpleDateFormat("dd/MM/yyyy")
    val dfTime = SimpleDateFormat("HH:mm")

    // A null result has a null motive and goes to the confirmation branch, just as a motive with
    // no matching case does.
    val otherData = viewModel.fetchOtherData()
    var message: String
    var showSimpleDialog = true

    // Motive codes reported by the view model for data that blocks the update
    when (otherData?.motive) {
        1 -> {
            message = resources.getString(R.string.info_no_actualiza_por_alta)
        }
        2 -> {
            // Unlike the logout check, only `allowsPendingOrderConfirm` is consulted, and
            // `hasOtherData` is not called.
            message = if (FeatureFlags.allowsPendingOrderConfirm()) {

                val orders = viewModel.getPedidosActivos()
                if (orders.isNotEmpty()) {
                    // Client codes are deduplicated before being listed. For example, two orders
                    // for client A and one for B show as "[A, B]".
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
                            iconImage = R.drawable.ic_sinc_warning,
                            cancelable = false,
                            tag = "UPDATE_PENDING_CONFIRM_ORDER")
                    }
                    // The empty string returned below becomes `message` but is never displayed.
                    showSimpleDialog = false
                    ""
                } else {
                    // With the flag on but no active orders, this falls back to the plain orders
                    // message.
                    resources.getString(R.string.info_no_actualiza_por_pedidos)
                }
            }
            else {
                resources.getString(R.string.info_no_actualiza_por_pedidos)
            }

        }
        4 -> {
            message = resources.getString(R.string.info_no_actualiza_por_contactos)
        }
        5 -> {
            message = resources.getString(R.string.info_no_actualiza_por_llamadas)
        }
        3 -> {
            val customer = otherData?.client
            // As in the logout check, code 3 sets the reported client, possibly null, as the
            // current one before showing the dialog; code 10 does not.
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
                    iconImage = R.drawable.ic_sinc_warning,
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
                    iconImage = R.drawable.ic_sinc_warning,
                    cancelable = false,
                    tag = "UPDATE_PENDING_SEND_CICO")
            }
            showSimpleDialog = false
            message = ""
        }
        8 -> {
            message = resources.getString(R.string.info_no_actualiza_por_cobranzas)
        }

        7 -> {
            message = resources.getString(R.string.info_no_actualiza_por_schedule)
        }

        6 -> {
            message = resources.getString(R.string.info_no_actualiza_por_volumen)
        }
        9 -> {
            message = resources.getString(R.string.info_no_actualiza_por_schedule_focos)
        }
        else -> {
            // `isChangingConfigurations` is true while the activity is being recreated, for
            // example on rotation. In that case no dialog is posted, yet `message` and the flag
            // below are still set, so nothing at all is shown.
            if(!isChangingConfigurations)
            {
                runOnUiThread {
                    // The message formats `lastUpdate` twice: once as a date with "dd/MM/yyyy" and
                    // once as a time with "HH:mm".
                    val title = getString(R.string.update_warning_title)
                    val msg = getString(
                        R.string.update_warning_message,
                        dfDate.format(lastUpdate),
                        dfTime.format(lastUpdate)
                    )
                    val action = getString(R.string.update_warning_continue)
                    val cancel = getString(R.string.cancel)
                    showAppCompatDialog(
                        context = this,
                        title = title,
                        message = msg,
                        action = action,
                        cancel = cancel,
                        iconImage = R.drawable.ic_sinc_warning,
                        cancelable = false,
                        tag = "UPDATE")
                }

            }
            message = ""
            // Turning the flag off keeps the confirmation branch from also raising the plain
            // warning.
            showSimpleDialog = false
        }
    }
    // Reached for codes 1, 4, 5, 6, 7, 8, 9, and for code 2 when no order dialog was posted.
    if (showSimpleDialog) {
        runOnUiThread {
            val title = resources.getString(R.string.dialog_advertencia_title)
            val action = getString(R.string.accept)
            // Same call as in the logout check, except for the sync icon and a tag, which the
            // logout version omits.
            showWarningDialog(context = this,
                title = title,
                message = message,
                action = action,
                cancel = 0,
                iconImage = R.drawable.ic_sinc_warning,
                tag = "CHECKUPDATE_ERROR")
        }
    }
}
