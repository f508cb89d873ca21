/*
 * Gives screens a base that sends loading indicator calls to an injected manager and routes the
 * outcome of shared confirmation dialogs to overridable hooks. In onCreateView it finds the
 * navigation host by id and gets two dialog view models from the navigation graph's store, so
 * every screen under that graph sees the same instances. The two result observers turn each dialog
 * action into onCustomDialogConfirm or onCustomDialogCancel with the dialog's tag. onDestroyView
 * then drops the observers tied to this view's lifecycle, because the shared view models outlive
 * it.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.cleanup.DataCleanupManager
import observer.ResultObserver
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.dialog.CustomDialogFragment
import com.fenmelor.pic.util.dialog.CustomDialogSuccessFragment
import com.fenmelor.pic.util.dialog.CustomDialogSuccessViewModel
import com.fenmelor.pic.util.dialog.CustomDialogViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

open class BaseLoadingFragment : DaggerFragment() {
    /**
     * Lateinit and filled by injection, so showLoading, hideLoading and updateLoading only work
     * after injection has run.
     */
    @Inject
    lateinit var loadingViewManager: DataCleanupManager

    /**
     * Set only by onCreateView, and only when the navigation host is found; until then, or if it
     * is not found, both stay null and must be read with safe calls.
     */
    var viewModelDialog: CustomDialogViewModel? = null
    var viewModelDialogSuccess: CustomDialogSuccessViewModel? = null

    /** The graph-scoped dialog view model (null until onCreateView found the nav host). */
    @JvmName("dialogViewModel")
    fun getViewModelDialog(): CustomDialogViewModel? = viewModelDialog

    /**
     * Once registered, passes Confirm and Cancel on with the dialog's tag, and ignores any other
     * action type.
     */
    val dialogResultObserver = ResultObserver<CustomDialogFragment.DialogAction> { action ->
        when (action) {
            is CustomDialogFragment.DialogAction.Confirm -> onCustomDialogConfirm(action.tag)
            is CustomDialogFragment.DialogAction.Cancel -> onCustomDialogCancel(action.tag)
            else -> {}
        }
    }

    val dialogSuccessResultObserver = ResultObserver<CustomDialogSuccessFragment.DialogAction> { action ->
        when (action) {
            is CustomDialogSuccessFragment.DialogAction.Confirm -> onCustomDialogConfirm(action.tag)
            is CustomDialogSuccessFragment.DialogAction.Cancel -> onCustomDialogCancel(action.tag)
            else -> {}
        }
    }

    /**
     * The message and the blocking flag reach the manager unchanged, and blocking is true unless a
     * caller says otherwise.
     */
    fun showLoading(
        message: String,
        blocking: Boolean = true,
    ) {
        loadingViewManager.show(message, blocking)
    }

    fun hideLoading() {
        loadingViewManager.hide()
    }

    fun updateLoading(message: String) {
        loadingViewManager.update(message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The safe cast yields null when no fragment has that id or it is not a NavHostFragment,
        // and the view models then keep their previous values.
        val fragment = activity?.supportFragmentManager
            ?.findFragmentById(R.id.mainNavigationFragment) as? NavHostFragment
        fragment?.navController?.let { navController ->
            // Dialog view models are scoped to the navigation graph so they are shared between screens
            val viewModelStoreOwner = navController.getViewModelStoreOwner(R.id.nav_graph)
            val viewModelProvider = ViewModelProvider(viewModelStoreOwner)
            viewModelDialog = viewModelProvider[CustomDialogViewModel::class.java]
            viewModelDialogSuccess = viewModelProvider[CustomDialogSuccessViewModel::class.java]
        }
        // Returning null leaves this fragment without a view, so subclasses that need one build it
        // themselves.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases this view's observers on the shared dialog view models, which would otherwise
        // keep holding them after the view is gone.
        viewModelDialog?.unobserveAll(viewLifecycleOwner)
        viewModelDialogSuccess?.unobserveAll(viewLifecycleOwner)
    }

    /**
     * Both hooks are empty by default, and the tag lets a subclass tell which dialog answered.
     */
    open fun onCustomDialogCancel(tag: String?) {

    }

    open fun onCustomDialogConfirm(tag: String?) {

    }

}
