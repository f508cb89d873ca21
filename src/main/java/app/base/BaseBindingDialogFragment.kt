package app.base

import android.app.Dialog
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import dagger.android.support.DaggerDialogFragment

/**
 * Base class for dialog fragments that use data binding; [T] is the binding of the layout
 * returned by [getLayoutRes].
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : DaggerDialogFragment() {

    abstract fun getLayoutRes(): Int

    lateinit var binding: T

    /**
     * Features are requested before setContentView, since a window rejects feature requests once
     * content is added. Width and height are applied after the content is set.
     */
    fun getDialog(width: Int, height: Int, features: Array<Int> = arrayOf()): Dialog {
        val inflater = requireActivity().layoutInflater
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val container = ConstraintLayout(requireContext()).also {
            it.layoutParams = params
        }
        // Inflated against a throwaway container only so the root gets layout params; attachToRoot
        // is false because setContentView attaches it.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        val dialog = Dialog(context!!)
        dialog.run {
            window?.run {
                features.forEach {
                    requestFeature(it)
                }
            }
            setContentView(binding.root)
            window?.setLayout(width, height)
        }
        return dialog
    }

    /**
     * Removes any fragment already added with [tag], then shows this dialog in a transaction
     * that is added to the back stack.
     */
    fun showDialog(activity: FragmentActivity, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag(tag)
        if (prev != null) transaction.remove(prev)
        // Removing the old fragment and showing this one happen in one transaction on the back
        // stack, so Back pops this dialog.
        transaction.addToBackStack(null)
        show(transaction, tag)
    }
}
