/*
 * Shows the role change dialogs. Each override picks a title and a message string resource and
 * hands them to showDialog, which does its work on the activity's UI thread. With no
 * MotiveNotUpdate, it shows a warning with an accept button and appends any error code to the
 * message. With a motive, the extension functions below derive the title, message, button text and
 * action code from its motive number. Motives 3 and 10 count as blocking and get an ok/cancel
 * dialog that carries an action code; every other motive gets a warning dialog.
 */
package app.rolechange

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.motive.adapter.MotiveNotUpdate
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showOkDialog
import com.fenmelor.pic.util.showWarningDialog
import javax.inject.Inject

class RoleChangeDialogsImpl @Inject constructor() : RoleChangeDialogs {

    override fun showEmptySelectedRoleError(activity: FragmentActivity, fragment: Fragment) {
        showDialog(
            activity = activity,
            fragment = fragment,
            titleRes = R.string.role_change_empty_selected_role_title,
            messageRes = R.string.role_change_empty_selected_role_message
        )
    }

    /**
     * The error code is joined straight onto the message text with no separator, so a code of
     * "401" appears right after the last word.
     */
    override fun showLoginError(activity: FragmentActivity, fragment: Fragment, errorCode: String) {
        showDialog(
            activity = activity,
            fragment = fragment,
            titleRes = R.string.role_change_login_error_title,
            messageRes = R.string.role_change_login_error_message,
            errorCode = errorCode
        )
    }

    override fun showEmptyRolesError(activity: FragmentActivity, fragment: Fragment) {
        showDialog(
            activity = activity,
            fragment = fragment,
            titleRes = R.string.role_change_empty_roles_title,
            messageRes = R.string.role_change_empty_roles_message
        )
    }

    override fun showDownloadError(activity: FragmentActivity, fragment: Fragment) {
        showDialog(
            activity = activity,
            fragment = fragment,
            titleRes = R.string.exception_error_title,
            messageRes = R.string.error_descarga_setting_msg
        )
    }

    override fun showMotiveNotChangeRole(
        activity: FragmentActivity,
        fragment: Fragment,
        motiveNotChangeRole: MotiveNotUpdate
    ) {
        // This passes an empty error code and the motive itself, so showDialog takes one of its
        // two motive branches instead of the plain warning.
        showDialog(
            activity = activity,
            fragment = fragment,
            titleRes = motiveNotChangeRole.getTitleRes(),
            messageRes = motiveNotChangeRole.getMessageRes(),
            errorCode = "",
            motiveNotUpdate = motiveNotChangeRole
        )
    }

    fun showDialog(
        activity: FragmentActivity,
        fragment: Fragment,
        titleRes: Int,
        messageRes: Int,
        errorCode: String = "",
        motiveNotUpdate: MotiveNotUpdate? = null
    ) {
        // The dialog is built inside runOnUiThread, so callers need not already be on the main
        // thread.
        activity.runOnUiThread {
            if (motiveNotUpdate == null) {
                val title: String = fragment.getString(titleRes)
                val message = fragment.getString(messageRes) + errorCode
                fragment.showDialog(
                    title,
                    message,
                    fragment.getString(R.string.accept),
                    R.drawable.ic_dialog_warning
                )
            } else if (motiveNotUpdate.isBlocking()) {
                val title: String = fragment.getString(titleRes)
                // The blocking message resource is formatted with the client's name as its
                // argument; when the motive has no client, that argument is null.
                val message = fragment.getString(
                    messageRes,
                    motiveNotUpdate.client?.nombre
                )
                val ok = fragment.getString(motiveNotUpdate.getActionRes())
                // Besides the motive's button text, this passes a cancel label and the action
                // code, so for motive 3 the dialog receives UPDATE_PENDING_CHECKOUT.
                fragment.showOkDialog(
                    title,
                    message,
                    ok,
                    fragment.getString(R.string.cancel),
                    R.drawable.ic_sinc_warning,
                    false,
                    motiveNotUpdate.getActionCode()
                )
            } else {
                // Here the motive is not blocking (for example 4 or 5). The message takes no
                // client name, and the dialog gets only the button text from getActionRes, which
                // is accept for these motives.
                val title: String = fragment.getString(titleRes)
                val message = fragment.getString(messageRes)
                val ok = fragment.getString(motiveNotUpdate.getActionRes())
                fragment.showWarningDialog(
                    title,
                    message,
                    ok,
                    0,
                    R.drawable.ic_dialog_warning
                )
            }
        }
    }

    // Motivos: 3 check-in abierto, 4 contactos, 5 llamadas, 10 envío de CI/CO pendiente.
    fun MotiveNotUpdate.getTitleRes(): Int {
        // Only motives 3 and 10 have titles of their own; 4, 5 and any other number share the
        // generic warning title.
        return when (motive) {
            3 -> R.string.update_warning_message_CI_open_title
            10 -> R.string.update_warning_message_CI_pending_send_title
            else -> R.string.dialog_advertencia_title
        }
    }

    fun MotiveNotUpdate.getMessageRes(): Int {
        // Any motive not listed here, such as 7, falls back to info_no_logout_por_datos.
        return when (motive) {
            3 -> R.string.update_warning_message_CI_open
            4 -> R.string.info_no_logout_por_contactos
            5 -> R.string.info_no_logout_por_llamadas
            10 -> R.string.update_warning_message_CI_pending_send
            else -> R.string.info_no_logout_por_datos
        }
    }

    fun MotiveNotUpdate.getActionCode(): String {
        // Non-blocking motives get an empty code, which matches their warning dialog, since it
        // takes no action code.
        return when (motive) {
            3 -> "UPDATE_PENDING_CHECKOUT"
            10 -> "UPDATE_PENDING_SEND_CICO"
            else -> ""
        }
    }

    /**
     * For motives 3 and 10, the button names the action to take; every other motive shows accept.
     */
    fun MotiveNotUpdate.getActionRes(): Int {
        return when (motive) {
            3 -> R.string.update_warning_message_CI_open_action
            10 -> R.string.update_warning_message_CI_pending_send_action
            else -> R.string.accept
        }
    }

    /**
     * This chooses the branch in showDialog, so it must list the same motives that have action
     * codes above; otherwise a blocking dialog would carry an empty action code.
     */
    fun MotiveNotUpdate.isBlocking(): Boolean = motive == 3 || motive == 10
}
