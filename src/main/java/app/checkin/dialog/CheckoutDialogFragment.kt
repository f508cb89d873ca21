/*
 * Shows a confirmation dialog for checking out, whose title is built from the "name" argument and
 * whose three clickable views report the user's choice. The caller builds it with newInstance, so
 * the name lives in the arguments Bundle. When attached, onAttach finds an ICheckCallback on the
 * host activity or else on the parent fragment. After that, the view is inflated, the clicks are
 * wired in onViewCreated, the title is set in onActivityCreated, and onStart widens the window.
 */
package app.checkin.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.binding.DialogCheckoutBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.checkin.ICheckCallback

class CheckoutDialogFragment : DialogFragment() {

    private var callback: ICheckCallback? = null
    lateinit var binding: DialogCheckoutBinding



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogCheckoutBinding.inflate(inflater, container, false)

        // The dialog cannot be closed with back or an outside touch, so only the three click
        // handlers dismiss it.
        isCancelable = false

        // requestFeature only takes effect before the window's content is set, so it is called
        // here, before the inflated view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return binding.root
    }

    /**
     * size is a fraction of the screen width: on a 1080 px wide display, 0.95 gives 1026 px, and
     * the height wraps the content. If there is no dialog window, nothing changes.
     */
    private fun setDialogWindowWidth(size: Double) {

        var x = 0
        val w = dialog?.window
        val size2 = Point()

        if (w != null) {
            w.windowManager.defaultDisplay.getSize(size2)
            x = size2.x
            w.setLayout((x * size).toInt(),WindowManager.LayoutParams.WRAP_CONTENT )
            w.setGravity(Gravity.CENTER);

        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If no arguments or no "name" were set, null is passed to the format.
        val nombre = arguments?.getString("name")
        binding.titleText.text = getString(R.string.dialog_checkout_message, nombre)
    }

    /**
     * The host activity is checked first and the parent fragment second. If neither implements
     * ICheckCallback, a ClassCastException naming the one that failed is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as ICheckCallback
        } catch (e: ClassCastException) {
            if (parentFragment != null) {
                try {
                    callback = parentFragment as ICheckCallback
                } catch (e2: ClassCastException) {
                    throw ClassCastException(
                        parentFragment!!::class.simpleName + " must implement " + ICheckCallback::class.simpleName
                    )
                }
            } else {
                throw ClassCastException(
                    "$context must implement " + ICheckCallback::class.simpleName
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            messageText.setOnClickListener(::onExitClicked)
            iconLeft.setOnClickListener(::onCancelClicked)
            checkoutButton.setOnClickListener(::onOkClicked)
        }
    }

    override fun onStart() {
        super.onStart()
        setDialogWindowWidth(0.95)
    }

    /**
     * The dialog is dismissed first, and then onCheckoutSalir is invoked.
     */
    private fun onExitClicked(view: View) {
        dismiss()
        callback!!.onCheckoutSalir()
    }

    /**
     * Only dismisses the dialog; no callback is notified.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onOkClicked(view: View) {
        dismiss()
        callback?.onCheckoutOk()
    }

    companion object {
        /**
         * Holds the Class.toString form, "class " followed by the fully qualified name.
         */
        @JvmField
        val TAG: String = CheckoutDialogFragment::class.java.toString()

        fun newInstance(name: String) = CheckoutDialogFragment().apply {
            arguments = Bundle().apply {
                putString("name", name)
            }
        }
    }

}
