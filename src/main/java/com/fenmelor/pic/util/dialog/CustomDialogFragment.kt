/*
 * Shows a navigation-destination dialog built from its navigation arguments and reports which
 * control was tapped through a view model scoped to the navigation graph. onCreateView inflates
 * the binding and copies the arguments into fields, onViewCreated wires the three click handlers,
 * onActivityCreated pushes the fields into the views, and onStart sizes the window. Each click
 * handler first navigates up and then posts the dialog's tag to the shared view model, so screens
 * in the same graph can tell which dialog answered.
 */
package com.fenmelor.pic.util.dialog

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.DialogBindingBase
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.navigateUpMain

class CustomDialogFragment : DialogFragment() {

    lateinit var binding: DialogBindingBase
    /**
     * Scoped to the nav_graph back stack entry, so other destinations of that graph reach the same
     * instance after this dialog has closed.
     */
    val viewModel: CustomDialogViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    var title: String = ""
    var message: String? = null
    var confirmText: String? = null
    var linkText: String? = null
    var iconRes: Int? = null
    var gravity: Int? = null
    var htmlMessage: String? = null
    var backgroundColor: Int? = null

    /**
     * Read from the tag argument and sent with every posted answer; stays null when no tag was
     * given.
     */
    var dialogTag: String? = null

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance, and each instance
         * reads it in onStart.
         */
        var fullScreen: Boolean = false

        //Click listener para las acciones que puede tener un dialogo
        private fun CustomDialogFragment.onCloseClick(v: View) {
            // Bound to the close icon; it answers through postConfirm.
            navigateUpMain()
            viewModel.postConfirm(dialogTag)
        }
        private fun CustomDialogFragment.onLinkClick(v: View) {
            // Bound to the underlined link text; it answers through postCancel.
            navigateUpMain()
            viewModel.postCancel(dialogTag)
        }
        private fun CustomDialogFragment.onConfirmClick(v: View) {
            // Bound to the aceptar button; it answers through postNeutral.
            navigateUpMain()
            viewModel.postNeutral(dialogTag)
        }
    }

    sealed class DialogAction {
        data class Cancel(val tag: String?): DialogAction()
        object Dismiss: DialogAction()
        data class Close(val tag: String?): DialogAction()
        data class Confirm(val tag: String?): DialogAction()
    }

    /** A dialog's answer as graph-scoped screens receive it: the text of the button's result. */
    sealed class DialogResult {
        data class Positive(val result: String) : DialogResult()
        data class Negative(val result: String) : DialogResult()
    }

    /**
     * Width is a fraction of the display width. Height is 80% of the display height in full-screen
     * mode and wraps the content otherwise. For example, a 1080×2000 display with 0.95 gives 1026
     * px wide, and 1600 px high when fullScreen is set. Nothing happens while the dialog has no
     * window.
     */
    private fun setWindowSize(maxWidthFraction: Double, fullScreen: Boolean) {
        val window = dialog?.window
        val size = Point()
        window?.let {
            val display = it.windowManager.defaultDisplay
            display.getSize(size)
            val width = size.x
            val height = size.y

            if (fullScreen)
                window.setLayout((width * maxWidthFraction).toInt(), (height * 0.8).toInt()) else
                window.setLayout((width * maxWidthFraction).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mensaje.movementMethod = ScrollingMovementMethod()
        // Relies on isCancelable having been set from the arguments in onCreateView, which runs
        // before this.
        if (!isCancelable) binding.iconoCancelar.visibility = View.GONE
        binding.iconoCancelar.setOnClickListener { onCloseClick(it) }
        binding.texto.setOnClickListener { onLinkClick(it) }
        binding.aceptar.setOnClickListener { onConfirmClick(it) }
    }

    override fun onStart() {
        super.onStart()
        setWindowSize(0.95, fullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window feature request below must come before the dialog sets its content view,
        // which happens after this method returns.
        binding = DialogBindingBase.inflate(inflater, container, false)

        // Remove the title and make the background transparent
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        arguments?.run {
            // With no arguments nothing here runs, and the field defaults above stay in place.
            title = CustomDialogFragmentArgs.fromBundle(this).title
            message = CustomDialogFragmentArgs.fromBundle(this).message
            confirmText = CustomDialogFragmentArgs.fromBundle(this).confirmText
            // A negative answer given as negativeText shows in the link's place (it answers Cancel).
            linkText = CustomDialogFragmentArgs.fromBundle(this).linkText ?: CustomDialogFragmentArgs.fromBundle(this).negativeText
            iconRes = CustomDialogFragmentArgs.fromBundle(this).iconRes
            gravity = CustomDialogFragmentArgs.fromBundle(this).gravity
            htmlMessage = CustomDialogFragmentArgs.fromBundle(this).htmlMessage
            backgroundColor = CustomDialogFragmentArgs.fromBundle(this).backgroundColor
            // This value also decides, in onViewCreated, whether the close icon is shown.
            isCancelable = CustomDialogFragmentArgs.fromBundle(this).cancelable
            dialogTag = CustomDialogFragmentArgs.fromBundle(this).tag
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.titulo.text = title

        message?.let {
            binding.mensaje.text = it
        }

        // Runs after the plain message, so when both are given the HTML text replaces it.
        htmlMessage?.let {
            binding.mensaje.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }

        gravity?.let {
            binding.mensaje.gravity = it
            // Only START also sets the text alignment; any other gravity changes the gravity
            // alone.
            if (it == Gravity.START)
                binding.mensaje.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        confirmText?.let { binding.aceptar.text = it }

        linkText?.let {
            val content = SpannableString(it)
            // Underlines the whole string. An empty string gets a zero-length span, and the view
            // is still made visible.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)

            binding.texto.text = content
            binding.texto.setLinkTextColor(Color.BLUE)
            binding.texto.visibility = View.VISIBLE
        }

        iconRes?.let {
            // Zero and negative values are skipped, so 0 leaves the layout's own image.
            if (it > 0)
                binding.imagen.setImageDrawable(ContextCompat.getDrawable(requireContext(), it))
        }

        backgroundColor?.let {
            // Treated as a color resource id; values of 0 or below leave the button's own
            // background.
            if (it > 0)
                binding.aceptar.setBackgroundColor(ContextCompat.getColor(requireContext(), it))
        }
    }
}
