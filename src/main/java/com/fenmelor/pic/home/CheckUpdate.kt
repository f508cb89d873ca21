/*
 * Picks and shows one dialog before an update, based on the motive code in the view model's
 * fetched workflow result. There are three kinds of outcome. Some motives get their own
 * confirmation dialog with a distinct tag. A null or unlisted motive gets the general update
 * confirmation, which shows the last update time. The remaining motives only choose a message for
 * a shared warning dialog shown at the end. Every dialog is posted to the UI thread with
 * runOnUiThread, because this suspend function does not switch dispatchers itself.
 */
package com.fenmelor.pic.home

import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.showFragmentDialog
import com.fenmelor.pic.util.showOkDialog
import java.text.SimpleDateFormat

suspend fun HomeNewFragment.checkUpdateMotives() {

    // A null result makes the safe call below yield null, which falls into the else branch and
    // shows the plain update confirmation.
    val workflowResult = viewModel.fetchOtherData()


    // The message stays empty unless a motive branch assigns it. It is read only when
    // showDefaultError is still true.
    var errorMessage = ""
    // Branches that post their own dialog clear this flag, so each path ends in exactly one dialog
    // call.
    var showDefaultError = true



    // Each motive code blocks the update for a different reason
    when (workflowResult?.motive) {
        1 ->
            errorMessage = resources.getString(R.string.info_no_actualiza_por_alta)

        // The generic orders message is used when there is no other data, or when there is other
        // data but no active orders. Only active orders lead to the confirmation that lists
        // clients.
        2 -> {

            if (viewModel.hasOtherData()) {
                val pedidosPendientes = viewModel.getPedidosActivos()

                if (pedidosPendientes.isEmpty()) {
                    errorMessage =
                        resources.getString(R.string.info_no_actualiza_por_pedidos)
                } else {
                    // Duplicates are removed so a client with several orders is listed once. For
                    // example, codes A, A, B become [A, B], which is passed to the message in that
                    // list text form.
                    val clientCodes = pedidosPendientes.map { it.clienteCodigo }.distinct()

                    // Here requireActivity is used, which throws if the fragment is not attached
                    // to an activity. The other branches use hostActivity?, which silently skips
                    // the dialog instead.
                    requireActivity().runOnUiThread {
                        showOkDialog(
                            title = getString(R.string.update_warning_message_order_pending_confirm_title),
                            message = getString(
                                R.string.update_warning_message_order_pending_confirm,
                                clientCodes.toString()
                            ),
                            ok = getString(R.string.update_warning_message_order_pending_confirm_action),
                            negative = getString(R.string.cancel),
                            icon = R.drawable.ic_dialog_warning,
                            close = false,
                            tag = "UPDATE_PENDING_CONFIRM_ORDER"
                        )
                    }

                    showDefaultError = false
                }
            } else {
                errorMessage =
                    resources.getString(R.string.info_no_actualiza_por_pedidos)
            }
        }

        3 -> {

            // The client is stored on the fragment before the dialog is posted. It is null if the
            // result carries no client.
            selectedCliente = workflowResult?.client

            hostActivity?.runOnUiThread {
                showOkDialog(
                    title = getString(R.string.update_warning_message_CI_open_title),
                    message = getString(
                        R.string.update_warning_message_CI_open,
                        workflowResult?.client?.nombre
                    ),
                    ok = getString(R.string.update_warning_message_CI_open_action),
                    negative = getString(R.string.cancel),
                    icon = R.drawable.ic_sinc_warning,
                    close = false,
                    tag = "UPDATE_PENDING_CHECKOUT"
                )
            }

            showDefaultError = false
        }

        // This branch shows the same kind of dialog as motive 3 but leaves selectedCliente
        // unchanged.
        10 -> {
            hostActivity?.runOnUiThread {
                showOkDialog(
                    title = getString(R.string.update_warning_message_CI_pending_send_title),
                    message = getString(
                        R.string.update_warning_message_CI_pending_send,
                        workflowResult?.client?.nombre
                    ),
                    ok = getString(R.string.update_warning_message_CI_pending_send_action),
                    negative = getString(R.string.cancel),
                    icon = R.drawable.ic_sinc_warning,
                    close = false,
                    tag = "UPDATE_PENDING_SEND_CICO"
                )
            }

            showDefaultError = false
        }


        // Motives 4 to 9 only pick the warning text. Since each branch matches an exact value,
        // their order here does not matter.
        4 -> {
            errorMessage =
                resources.getString(R.string.info_no_actualiza_por_contactos)
        }

        5 -> {
            errorMessage =
                resources.getString(R.string.info_no_actualiza_por_llamadas)
        }

        6 -> {
            errorMessage =
                resources.getString(R.string.info_no_actualiza_por_volumen)
        }

        7 -> {
            errorMessage =
                resources.getString(R.string.info_no_actualiza_por_schedule)
        }

        9 -> {
            errorMessage =
                resources.getString(R.string.info_no_actualiza_por_schedule_focos)
        }

        8 -> {
            errorMessage =
                resources.getString(R.string.info_no_actualiza_por_cobranzas)
        }

        else -> {
            // Reached for any unlisted motive and for a null result. It resets the activity count
            // before asking to confirm the update.
            MyApp.setActivityCount(0)

            val h = sharedPreferencesHelper.getLastUpdate()

            // Both formats use the default locale and time zone. One call yields
            // day/month/four-digit year, and the other the 24-hour hour:minute, for the same
            // stored time.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val timeFormat = SimpleDateFormat("HH:mm")


            hostActivity?.runOnUiThread {
                showOkDialog(
                    title = getString(R.string.update_warning_title),
                    message = getString(
                        R.string.update_warning_message,
                        dateFormat.format(h),
                        timeFormat.format(h)
                    ),
                    icon = R.drawable.ic_sinc_warning,
                    ok = getString(R.string.update_warning_continue),
                    negative = getString(R.string.cancel),
                    close = false,
                    tag = "UPDATE"
                )
            }

            showDefaultError = false
        }
    }

    // Still true only for branches that set errorMessage: motives 1 and 4 to 9, and motive 2
    // without active orders.
    if (showDefaultError) {
        hostActivity?.runOnUiThread {
            showFragmentDialog(
                resources.getString(R.string.dialog_advertencia_title),
                errorMessage,
                this.getString(R.string.accept),
                0,
                R.drawable.ic_sinc_warning,
                "CHECKUPDATE_ERROR",
            )
        }
    }
}
