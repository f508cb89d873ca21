/*
 * Declares the dialogs of the role change flow: four error cases, plus one for a MotiveNotUpdate
 * that holds the change back. Each call takes both the FragmentActivity and the Fragment to show
 * it with.
 */
package app.rolechange

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.motive.adapter.MotiveNotUpdate

/**
 * Diálogos del flujo de cambio de rol.
 */
interface RoleChangeDialogs {
    fun showEmptySelectedRoleError(activity: FragmentActivity, fragment: Fragment)
    fun showLoginError(activity: FragmentActivity, fragment: Fragment, errorCode: String)
    fun showEmptyRolesError(activity: FragmentActivity, fragment: Fragment)
    fun showDownloadError(activity: FragmentActivity, fragment: Fragment)
    fun showMotiveNotChangeRole(
        activity: FragmentActivity,
        fragment: Fragment,
        motiveNotChangeRole: MotiveNotUpdate
    )
}
