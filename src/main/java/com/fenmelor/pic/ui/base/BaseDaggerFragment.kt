/*
 * Base fragment that, when its view is created, finds the activity's navigation host and fetches
 * two view models scoped to the nav graph's back stack entry, so fragments in that graph share the
 * same instances. Two event observers route results from either dialog type to the same
 * overridable positive and negative hooks. On view destruction it detaches observers bound to the
 * view's lifecycle and empties the view cache. The loading and message helpers delegate to
 * loadingViewManager, which must be assigned before any of them is called.
 */
package com.fenmelor.pic.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.dialog.CustomDialogFragment
import com.fenmelor.pic.util.dialog.CustomDialogSuccessFragment
import app.cleanup.DataCleanupManager
import events.EventObserver

open class BaseDaggerFragment : BaseFragment() {
    /**
     * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var loadingViewManager: DataCleanupManager
    /**
     * Stays null when no NavHostFragment with mainNavigationFragment is found, so callers must
     * handle null.
     */
    var navGraphViewModel: NavGraphViewModel? = null
    var navGraphSecondaryViewModel: NavGraphSecondaryViewModel? = null
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    open fun onDialogPositiveResult(result: String) {}

    open fun onDialogNegativeResult(result: String) {}

    /**
     * Results that are neither Positive nor Negative are ignored.
     */
    val dialogResultObserver =
        EventObserver<CustomDialogFragment.DialogResult> { customDialogResult ->
            if (customDialogResult is CustomDialogFragment.DialogResult.Positive) {
                onDialogPositiveResult(customDialogResult.result)
            } else if (customDialogResult is CustomDialogFragment.DialogResult.Negative) {
                onDialogNegativeResult(customDialogResult.result)
            }
        }

    val dialogSuccessResultObserver =
        EventObserver<CustomDialogSuccessFragment.DialogResult> { customDialogResult ->
            if (customDialogResult is CustomDialogSuccessFragment.DialogResult.Positive) {
                onDialogPositiveResult(customDialogResult.result)
            } else if (customDialogResult is CustomDialogSuccessFragment.DialogResult.Negative) {
                onDialogNegativeResult(customDialogResult.result)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val navHostFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.mainNavigationFragment) as? NavHostFragment
        val navController: NavController? = navHostFragment?.navController
        // View models are scoped to the navigation graph's back stack entry
        navController?.let {
            // getBackStackEntry throws IllegalArgumentException if nav_graph is not on the back
            // stack.
            val viewModelProvider = ViewModelProvider(it.getBackStackEntry(R.id.nav_graph))
            navGraphViewModel = viewModelProvider[NavGraphViewModel::class.java]
            navGraphSecondaryViewModel = viewModelProvider[NavGraphSecondaryViewModel::class.java]
        }

        // Returning null means this fragment has no view unless an override returns one.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes observers registered with this view's lifecycle owner so none outlive the
        // destroyed view.
        navGraphViewModel?.removeObservers(viewLifecycleOwner)
        navGraphSecondaryViewModel?.removeObservers(viewLifecycleOwner)

        viewCache.clear()
    }

    fun showLoading(message: String, cancelable: Boolean = true) = loadingViewManager.show(message, cancelable)

    fun hideLoading() = loadingViewManager.hide()

    fun showMessage(message: String) = loadingViewManager.showMessage(message)
}
