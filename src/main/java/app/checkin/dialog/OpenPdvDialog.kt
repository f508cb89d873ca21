/*
 * Shows a non-cancelable prompt built from a name and a client code, and passes the code to an
 * ICheckCallback when the user takes the action button. newInstance stores both values in the
 * arguments, and onActivityCreated reads them into the title text and codClient. onViewCreated
 * wires the action button to onGoToOpenPDV and the other two controls to onCheckinCancel. onAttach
 * resolves the callback from the host context or the parent fragment, and each handler dismisses
 * after reporting.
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
import app.binding.DialogCheckinOtroPdvBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.checkin.ICheckCallback

class OpenPdvDialog :DialogFragment() {
    lateinit var binding: DialogCheckinOtroPdvBinding
    private var callback: ICheckCallback? = null
    /**
     * Set in onActivityCreated. Clicks reach onOpenPdvClick only once the dialog is showing, after
     * that method has run.
     */
    private lateinit var codClient : String
    companion object {
        val TAG: String = OpenPdvDialog::class.java.toString()

        /**
         * Both values live in the arguments Bundle, so they survive the framework recreating the
         * fragment.
         */
        fun newInstance(name: String, cod: String) =
            OpenPdvDialog().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putString("cod", cod)
                }
            }
    }
    /**
     * Cancel and close send the same onCheckinCancel, so the host cannot tell them apart.
     */
    private fun onCancelClick(view: View) {
        callback!!.onCheckinCancel()
        dismiss()
    }
    private fun onCloseClick(view: View) {
        callback!!.onCheckinCancel()
        dismiss()
    }
    private fun onOpenPdvClick(view: View) {
        callback!!.onGoToOpenPDV(codClient)
        dismiss()
    }
    private fun setDialogWindowWidth(screenWidth: Double) {

        val window = dialog?.window
        val size = Point()

        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            // 0.95 of a 720 px wide display is 684 px, and height wraps the content.
            val width = (size.x * screenWidth).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val name = arguments?.getString("name")
        binding.titleText.text = getString(R.string.dialog_checkin_otro_pdv_message, name)
        // cod is required: newInstance always sets it, and !! throws if the dialog is built
        // without it.
        codClient = arguments?.getString("cod")!!
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The context is tried first, and a parent fragment is used only when the context does
            // not implement ICheckCallback.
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
        binding = DialogCheckinOtroPdvBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not close the dialog, leaving dismissal to the three
        // handlers.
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
        binding.messageText.setOnClickListener(::onCancelClick)
        binding.iconLeft.setOnClickListener(::onCloseClick)
        binding.actionButton.setOnClickListener(::onOpenPdvClick)
    }


}
