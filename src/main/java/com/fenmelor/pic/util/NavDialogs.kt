/*
 * Routes navigation and dialog display through the NavController that the host activity keeps in
 * its mainNavigationFragment view. Fragment helpers reach it through their activity and do nothing
 * when the fragment has no activity; activity helpers look it up directly. Most dialog helpers
 * build the same eleven-argument actionCustomDialog from UpdateFragmentDirections and differ only
 * in which positional slots they fill or leave null or zero, so a change to that action's
 * arguments touches every caller. Top-level functions taking the fragment or activity as first
 * parameter forward to the extensions.
 */
package com.fenmelor.pic.util

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum
import app.databinding.UpdateFragmentDirections

/**
 * Returns null without navigating when the fragment has no activity.
 */
fun Fragment.navigateUp() = navController?.navigateUp()
/**
 * inclusive is false, so destinationId stays on the back stack and becomes the current screen.
 */
fun Fragment.popBackStackTo(destinationId: Int) = navController?.popBackStack(destinationId, false)
/**
 * Unlike navigateUp, the controller lookup here is not null-guarded; only a missing activity is
 * skipped.
 */
fun Fragment.navigateUpMain() {
    activity?.run { getMainNavController().navigateUp() }
}

/**
 * Activity.findNavController throws IllegalStateException when that view has no NavController, so
 * every helper that calls it needs the main navigation host in the layout.
 */
fun Activity.getMainNavController() = findNavController(R.id.mainNavigationFragment)
/**
 * Null while the fragment is detached from an activity.
 */
val Fragment.navController: NavController?
    get() = activity?.getMainNavController()

/**
 * Any exception from navigate, such as an action unknown from the current destination, is
 * swallowed here; the dialog helpers below call navigate directly and let it propagate.
 */
fun Fragment.navigate(navDirections: NavDirections) {
    try {
        navController?.navigate(navDirections)
    } catch (e: Exception) {
        // navigation failures are ignored
    }
}

fun View.setVisible(value: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * Takes the activity as receiver, so no null check is needed before the lookup.
 */
fun AppCompatActivity.showAppCompatDialog(
        title: String,
        message: String,
        ok: String,
        negative: String?,
        icon: Int,
        close: Boolean,
        tag: String
) {
    val directions = UpdateFragmentDirections.actionCustomDialog(
            title, message, ok, negative, icon, 0, null, null, 0, close, tag
    )
    findNavController(R.id.mainNavigationFragment).navigate(directions)
}

/**
 * Puts the String negative in the fourth slot; the overload below with no negative leaves that
 * slot null.
 */
fun Fragment.showOkDialog(
        title: String,
        message: String,
        ok: String,
        negative: String?,
        icon: Int,
        close: Boolean,
        tag: String
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, ok, negative, icon, 0, null, null, 0, close, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * The button text is fixed to R.string.accept and the tenth, boolean slot is false.
 */
fun Fragment.showMessageDialog(
        title: String,
        message: String,
        tag: String = "",
        icon: Int = 0
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, getString(R.string.accept), null, icon, 0, null, null, 0, false, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * Leaves the second slot null and carries message in the seventh; iconTitle fills the sixth.
 */
fun Fragment.showTitledDialog(
        title: String,
        iconTitle: Int = 0,
        message: String?,
        tag: String = "",
        icon: Int = 0,
        showOk: Boolean = true
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, null, getString(R.string.accept), null, icon, iconTitle, message, null, 0, showOk, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * A three-argument call resolves here, because the other showDialog overload has no default for
 * negativeString; passing null as the fourth argument selects that overload, since icon cannot be
 * null.
 */
fun Fragment.showDialog(
        title: String,
        message: String,
        ok: String,
        icon: Int = 0,
        tag: String = "",
        showOk: Boolean = true
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, ok, null, icon, 0, null, null, 0, showOk, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * Goes to a different action, actionCustomViewDialogSuccess, with ten arguments and no message.
 */
fun Fragment.showSuccessDialog(
        title: String,
        ok: String,
        icon: Int,
        tag: String,
        isCancelable: Boolean
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomViewDialogSuccess(
                title, ok, null, icon, 0, null, null, 0, isCancelable, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * message is an Int here, passed unchanged to actionCustomViewDialog, whose argument list differs
 * from actionCustomDialog.
 */
fun Fragment.showViewDialog(
        title: String,
        message: Int,
        tag: String,
        icon: Int
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomViewDialog(
                title, message, getString(R.string.accept), null, icon, null, 0, true, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * The Int negative goes to the ninth slot, not the fourth; the fourth stays null.
 */
fun Activity.showActivityDialog(
        title: String,
        message: String,
        ok: String,
        negative: Int = 0,
        icon: Int = 0,
        tag: String = "",
        close: Boolean = true
) {
    val directions = UpdateFragmentDirections.actionCustomDialog(
            title, message, ok, null, icon, 0, null, null, negative, close, tag
    )
    findNavController(R.id.mainNavigationFragment).navigate(directions)
}

/**
 * Same slot layout as showActivityDialog, guarded by the fragment's activity.
 */
fun Fragment.showFragmentDialog(
        title: String,
        message: String,
        ok: String,
                                negative: Int = 0,
                                icon: Int = 0,
                                tag: String = "",
                                close: Boolean = true
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, ok, null, icon, 0, null, null, negative, close, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }

}

/**
 * Forwards the four values in order to the rate-app dialog action.
 */
fun Activity.showRateAppDialog(forceToFaceIfRegistered: Boolean, forceToFaceIfUnregistered: Int, actionsUntilRegister: Int, actionsAfterRegister: Int) {
    val directions = UpdateFragmentDirections.actionRateMyAppDialog(
        forceToFaceIfRegistered,
        forceToFaceIfUnregistered,
        actionsUntilRegister,
        actionsAfterRegister
    )
    findNavController(R.id.mainNavigationFragment).navigate(directions)
}

/**
 * Passes both Long dates unchanged to the report date dialog.
 */
fun Fragment.showReportDateDialog(startDate: Long, endDate: Long) {
    activity?.let {
        val directions =
            UpdateFragmentDirections.actionCobranzasReportesFechasDialog(startDate, endDate)
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }

}

/**
 * Hands the item labels and the retention enum value to the bank spinner dialog.
 */
fun Fragment.showBankSpinnerDialog(items: Array<String>, retencionesEnum: CobranzasRetencionesEnum) {
    activity?.let {
        val directions =
            UpdateFragmentDirections.actionCobranzasCustomSpinnerBancoDialog(items,retencionesEnum)
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * The argument array goes to the payment type spinner dialog as it is.
 */
fun Fragment.showPaymentTypeDialog(
    cobranzaValorDescripcionEntidadArgument: Array<com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument>
) {
    activity?.let {
        val directions =
            UpdateFragmentDirections.actionCobranzasCustomSpinnerTipoPagoDialog(cobranzaValorDescripcionEntidadArgument)
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * The JvmName avoids a JVM clash with the Fragment.navigate extension, which compiles to the same
 * navigate(Fragment, NavDirections) signature; it also keeps that extension's exception
 * swallowing.
 */
@JvmName("navigateTo2")
fun navigate(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)

/**
 * Goes through Fragment.navigate, so failures are swallowed too.
 */
fun Fragment.navigateTo(directions: NavDirections) = navigate(directions)

/**
 * The navController getter already compiles to getNavController(Fragment), so this and the next
 * function need JvmName to be distinct.
 */
@JvmName("findNavControllerOf")
fun Fragment.getNavController(): NavController? = navController

@JvmName("getNavControllerOf")
fun getNavController(fragment: Fragment): NavController? = fragment.navController

/**
 * Renamed because it would otherwise share the JVM signature of the Activity.getMainNavController
 * extension.
 */
@JvmName("getMainNavControllerOf")
fun getMainNavController(activity: Activity): NavController = activity.getMainNavController()

@JvmName("setViewVisible")
fun setVisible(view: View?, value: Boolean) {
    view?.setVisible(value)
}

@JvmName("showActivityDialogOf")
fun showActivityDialog(
        activity: Activity,
        title: String,
        message: String,
        ok: String,
        negative: Int = 0,
        icon: Int = 0,
        tag: String = "",
        close: Boolean = true
) = activity.showActivityDialog(title, message, ok, negative, icon, tag, close)

@JvmName("showAppCompatDialogOf")
fun showAppCompatDialog(
        context: AppCompatActivity,
        title: String,
        message: String,
        action: String,
        cancel: String?,
        iconImage: Int,
        cancelable: Boolean,
        tag: String
) = context.showAppCompatDialog(title, message, action, cancel, iconImage, cancelable, tag)

/**
 * The close flag is always true here.
 */
fun showAlertDialog(
        activity: Activity,
        title: String,
        message: String,
        ok: String,
        negative: Int = 0,
        icon: Int = 0,
        tag: String = ""
) = activity.showActivityDialog(title, message, ok, negative, icon, tag, true)

/**
 * Passes 0 for the ninth slot and true for close.
 */
fun Fragment.showAlertDialog(
        title: String,
        message: String,
        positiveText: String,
        iconResId: Int = 0,
        tag: String = ""
) = showFragmentDialog(title, message, positiveText, 0, iconResId, tag, true)

/**
 * cancel is an Int and ends up in the ninth slot through showActivityDialog's negative.
 */
fun showWarningDialog(
        context: Activity,
        title: String,
        message: String,
        action: String,
        cancel: Int = 0,
        iconImage: Int = 0,
        tag: String = ""
) = context.showActivityDialog(title, message, action, cancel, iconImage, tag, true)

/**
 * Fragment form of the above; cancel also lands in the ninth slot.
 */
fun Fragment.showWarningDialog(
        title: String,
        message: String,
        action: String,
        cancel: Int = 0,
        iconImage: Int = 0,
        tag: String = ""
) = showFragmentDialog(title, message, action, cancel, iconImage, tag, true)

/**
 * Overload without a negative label; that slot stays null.
 */
fun Fragment.showOkDialog(
        title: String,
        message: String,
        ok: String,
        icon: Int,
        tag: String = "",
        close: Boolean = true
) {
    activity?.let {
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, ok, null, icon, 0, null, null, 0, close, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/** Two buttons: ok and negative; the answer comes back under tag. */
fun Fragment.showConfirmDialog(
        title: String,
        message: String,
        ok: String,
        negative: String,
        icon: Int,
        close: Boolean,
        tag: String
) {
    activity?.let {
        // The negative label goes to the eighth slot, while the fourth stays null.
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, ok, null, icon, 0, null, negative, 0, close, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/** A long text aligned with gravity. */
fun Fragment.showLargeMsgDialog(
        title: String,
        gravity: Int,
        message: String,
        tag: String,
        icon: Int
) {
    activity?.let {
        // gravity fills the sixth slot, the same one showTitledDialog uses for iconTitle.
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, getString(R.string.accept), null, icon, gravity, null, null, 0, true, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

fun Fragment.showColoredDialog(
        title: String,
        message: String,
        ok: String,
        color: Int,
        icon: Int,
        tag: String,
        close: Boolean
) {
    activity?.let {
        // color fills the ninth slot, the same one showActivityDialog uses for its Int negative.
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, message, ok, null, icon, 0, null, null, color, close, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

fun Fragment.showDialog(
        title: String,
        description: String,
        positiveString: String,
        negativeString: String?,
        resId: Int = 0,
        cancelable: Boolean = true,
        tag: String = ""
) {
    activity?.let {
        // negativeString goes to the eighth slot, as in showConfirmDialog, and cancelable to the
        // tenth.
        val directions = UpdateFragmentDirections.actionCustomDialog(
                title, description, positiveString, null, resId, 0, null, negativeString, 0, cancelable, tag
        )
        it.findNavController(R.id.mainNavigationFragment).navigate(directions)
    }
}

/**
 * resIdColor is passed as showFragmentDialog's negative, so it ends up in the ninth slot; close
 * stays true.
 */
fun Fragment.showDialogFragment(
        title: String,
        description: String,
        positiveButton: String,
        resIdColor: Int = 0,
        resId: Int = 0,
        tag: String = ""
) = showFragmentDialog(title, description, positiveButton, resIdColor, resId, tag)

@JvmName("navigateUpMainOf")
fun navigateUpMain(fragment: Fragment) = fragment.navigateUpMain()

/**
 * Calls the six-parameter showDialog, so showOk stays true.
 */
fun showDialog(fragment: Fragment, title: String, message: String, ok: String, icon: Int = 0, tag: String = "") =
        fragment.showDialog(title, message, ok, icon, tag)

fun showFragmentDialog(fragment: Fragment, title: String, message: String, ok: String, negative: Int = 0, icon: Int = 0, tag: String = "") =
        fragment.showFragmentDialog(title, message, ok, negative, icon, tag)

@JvmName("showBankSpinnerDialogOf")
fun showBankSpinnerDialog(fragment: Fragment, items: Array<String>, retencionesEnum: CobranzasRetencionesEnum) =
        fragment.showBankSpinnerDialog(items, retencionesEnum)

/**
 * Shows the same dialog as showDialog with showOk true.
 */
fun Fragment.showPermissionDialog(title: String, message: String, ok: String, icon: Int = 0, tag: String = "") =
        showDialog(title, message, ok, icon, tag)

/** An information text with its accept button; gravity lays out the text. */
fun Fragment.showInfoDialog(
        title: String,
        message: String,
        ok: String,
        gravity: Int,
        icon: Int
) = DialogHelper.showInfoDialog(this, title, gravity, message, ok, icon)

// The same helpers called with the fragment as first argument.
@JvmName("navigateUpOf")
fun navigateUp(fragment: Fragment) = fragment.navigateUp()

@JvmName("showMessageDialogOf")
fun showMessageDialog(fragment: Fragment, title: String, message: String, tag: String = "", icon: Int = 0) =
        fragment.showMessageDialog(title, message, tag, icon)

@JvmName("showConfirmDialogOf")
fun showConfirmDialog(fragment: Fragment, title: String, message: String, ok: String, negative: String, icon: Int, close: Boolean, tag: String) =
        fragment.showConfirmDialog(title, message, ok, negative, icon, close, tag)
