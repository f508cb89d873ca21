/*
 * Shows a dialog with a message, an optional title, link and icon, and a content layout chosen by
 * the caller, then reports which control was clicked through a view model scoped to the navigation
 * graph. onCreateView inflates the binding, copies the navigation arguments into fields and
 * inflates the caller's layout into the stub. onViewCreated wires the click listeners.
 * onActivityCreated fills the views from those fields, so the arguments must already be read.
 * onStart sizes the window. Each click handler first navigates up and then posts the stored
 * dialogArgument to the view model, so the listener can tell which dialog answered.
 */
package com.fenmelor.pic.util.dialogcustomview

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.CustomViewDialogBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.dialog.CustomDialogViewModel
import com.fenmelor.pic.util.navigateUpMain

class CustomViewDialogFragment : DialogFragment() {
    /**
     * The view model is shared through R.id.nav_graph, so a screen in the same graph can observe
     * the results posted here after this dialog is gone.
     */
    private val navViewModel: CustomDialogViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    private lateinit var binding: CustomViewDialogBinding
    /**
     * The message defaults to empty rather than null because onActivityCreated assigns it straight
     * to the text view.
     */
    private var message: String = ""
    private var layoutResId: Int = -1
    private var title: String? = null
    private var linkText: String? = null
    private var iconResId: Int? = null
    private var backgroundColorResId: Int? = null
    /**
     * This value is passed back unchanged with every result posted to the view model.
     */
    private var dialogArgument: String? = null

    companion object {
        /**
         * Evento de escucha para el click en el botón positivo
         */
        fun onPositiveClick(fragment: CustomViewDialogFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // The close button is routed here, and the result is posted as a cancel rather than a
            // positive answer.
            fragment.navigateUpMain()
            fragment.navViewModel.postCancel(fragment.dialogArgument)
        }

        /**
         * Evento de escucha para el click en el botón neutral
         */
        fun onSecondaryClick(fragment: CustomViewDialogFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            // Clicks on the title view are routed here.
            fragment.navigateUpMain()
            fragment.navViewModel.postNeutral(fragment.dialogArgument)
        }

        /**
         * This lives in the companion object, so one value is shared by every instance and is read
         * in onStart.
         */
        var fullScreen = false
        fun onLinkClick(fragment: CustomViewDialogFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            fragment.navigateUpMain()
            // A link click reports the same cancel result as the close button.
            fragment.navViewModel.postCancel(fragment.dialogArgument)
        }
    }

    private fun setDialogSize( dialogPercentage: Double, fullScreen : Boolean) {
        (dialog?.window)?.also { window ->
            val size = Point()
            window.windowManager.defaultDisplay.getSize(size)
            val windowWidth = size.x
            val windowHeight = size.y
            if ( fullScreen ) {
                // For a full-screen dialog, height is 80% of the display. For example, on a
                // 1080×1920 display at 0.95, the window is 1026×1536.
                window.setLayout((windowWidth * dialogPercentage).toInt(),  (windowHeight * (1-0.2)).toInt())
            } else {
                // Otherwise only the width is fixed, and the height follows the content.
                window.setLayout((windowWidth * dialogPercentage).toInt(),  WindowManager.LayoutParams.WRAP_CONTENT)
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.messageTextView.text = message

        if ( title != null ) {
            binding.titleTextView.text = title
        }

        if ( linkText != null ) {
            val content = SpannableString(linkText)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.linkTextView.text = content
            binding.linkTextView.setLinkTextColor(Color.BLUE)
            binding.linkTextView.visibility = View.VISIBLE
        }

        // A null, zero or negative id skips the icon, and the layout's default image stays.
        if ( iconResId != null && iconResId!! > 0 ){
            binding.iconImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconResId!!))
        }

        // The colour resource tints only the title's background.
        if ( backgroundColorResId != null && backgroundColorResId!! > 0 ){
            binding.titleTextView.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorResId!!))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomViewDialogBinding.inflate(inflater, container, false)

        arguments?.let {
            val args = CustomViewDialogFragmentArgs.fromBundle(it)
            // A missing message becomes an empty string.
            message                = args.message ?: ""
            layoutResId            = args.layoutResId
            title                  = args.title
            linkText               = args.linkText
            iconResId              = args.iconResId
            backgroundColorResId   = args.backgroundColorResId
            // isCancelable is set here, before onViewCreated reads it to hide the close button.
            isCancelable           = args.cancelable
            dialogArgument         = args.dialogArgument
        }

        // Inflate the custom content layout into the stub
        with(binding.contentStub as ViewStub) {
            this.layoutResource = layoutResId
            // The stub's layout must be set before inflate, because a ViewStub reads
            // layoutResource only at that moment.
            this.inflate()
        }

        // This removes the window's title bar, so only the binding's own title view is shown.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart, because the dialog window exists by then. The width is always
        // 95% of the display.
        setDialogSize( 0.95, fullScreen )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A dialog that cannot be cancelled has no close button, so the user has to answer through
        // the link or the title.
        if (!isCancelable){
            binding.closeButton.visibility = View.GONE
        }

        binding.closeButton.setOnClickListener    { onPositiveClick(this, it) }
        binding.linkTextView.setOnClickListener    { onLinkClick(this, it) }
        binding.titleTextView.setOnClickListener    { onSecondaryClick(this, it) }
    }
}
