/*
 * Shows a non-cancelable check-in prompt built around a name from newInstance and reports the
 * user's choice to an ICheckCallback. onAttach resolves the callback, and onCreateView inflates
 * the binding and strips the window title and background. onViewCreated then wires the three
 * controls, onActivityCreated fills in the message, and onStart sizes the window. Each control
 * reports to the callback and then dismisses, so the host hears either onCheckinOk or
 * onCheckinCancel.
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
import androidx.fragment.app.DialogFragment
import app.binding.DialogCheckinBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.checkin.ICheckCallback

internal class CheckinDialog : DialogFragment() {
    lateinit var binding: DialogCheckinBinding
    private var callback: ICheckCallback? = null

    companion object {
        val TAG: String = CheckinDialog::class.java.toString()

        /**
         * The name goes in the arguments Bundle rather than a field, because the framework
         * restores arguments when it recreates the fragment.
         */
        fun newInstance(name: String) =
            CheckinDialog().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                }
            }
    }

    private fun onCancelButtonClick(view: View) {
        callback!!.onCheckinCancel()
        dismiss()
    }

    /**
     * Gives the same outcome as onCancelButtonClick, so the host cannot tell whether btnSalir or
     * imgClose was used.
     */
    private fun onDismissButtonClick(view: View) {
        callback!!.onCheckinCancel()
        dismiss()
    }

    private fun onOkClick(view: View) {
        callback!!.onCheckinOk()
        dismiss()
    }
    private fun setDialogWindowWidth(screenWidth: Double) {

        val window = dialog?.window
        val size = Point()

        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            // Width is a fraction of the display width, truncated by toInt: 0.95 of 1080 px is
            // 1026 px, while 1079 px gives 1025 px. Height wraps the content.
            val width = (size.x * screenWidth).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val name = arguments?.getString("name")
        binding.txtMessage.text = getString(R.string.dialog_checkin_message, name)


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host context is tried first, and only a failed cast falls back to the parent
            // fragment. If neither implements ICheckCallback, attaching throws a
            // ClassCastException naming the offender.
            callback = context as ICheckCallback?
        } catch (e: ClassCastException) {
            if (parentFragment != null) {
                try {
                    callback = parentFragment as ICheckCallback
                } catch (ee: ClassCastException) {
                    throw ClassCastException(
                        parentFragment!!::class.simpleName + " must implement " + ICheckCallback::class.simpleName
                    )
                }

            } else {
                throw ClassCastException(context.toString() + " must implement " + ICheckCallback::class.simpleName)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCheckinBinding.inflate(inflater, container, false)
        // With cancel off, back presses and outside taps leave the dialog open, so closing is left
        // to the click handlers.
        isCancelable = false
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWindowWidth(0.95);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSalir.setOnClickListener(::onCancelButtonClick)
        binding.imgClose.setOnClickListener(::onDismissButtonClick)
        binding.btnCheckin.setOnClickListener(::onOkClick)
    }
}
