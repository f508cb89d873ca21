/*
 * Shows a one-button success dialog built from navigation arguments, and reports the user's choice
 * through a view model shared across the navigation graph. onCreateView inflates the layout and
 * copies the arguments into the public fields. onActivityCreated then pushes those fields into the
 * views, and onStart sizes the window. Clicks post a cancel or a confirm, tagged with dialogTag so
 * that an observer can tell which dialog answered.
 */
package com.fenmelor.pic.util.dialog

import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.DialogCustomSuccessBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.navigateUpMain

class CustomDialogSuccessFragment : DialogFragment() {
    /**
     * Emitted through CustomDialogSuccessViewModel: Confirm and Cancel carry the dialog's tag,
     * while Dismiss is sent only when that view model is cleared.
     */
    sealed class DialogAction{
        object Dismiss: DialogAction()
        data class Confirm(val tag: String?): DialogAction()
        data class Cancel(val tag: String?): DialogAction()
    }
    /** A dialog's answer as graph-scoped screens receive it: the text of the button's result. */
    sealed class DialogResult {
        data class Positive(val result: String) : DialogResult()
        data class Negative(val result: String) : DialogResult()
    }
    /**
     * Scoped to the nav_graph back stack entry rather than to this dialog, so the same instance
     * outlives the dialog's destination and can be observed by other screens in the graph.
     */
    val viewModel: CustomDialogSuccessViewModel by navGraphViewModels(R.id.nav_graph){ defaultViewModelProviderFactory }
    private lateinit var binding: DialogCustomSuccessBinding
    var message: String = ""
    var confirmText: String? = null
    var linkText: String? = null
    var iconRes: Int? = null
    var accentColor: Int? = null
    var caption: String? = null
    var backgroundColor: Int? = null
    var dialogTag: String? = null
    /**
     * Width is widthPercent of the display. Height is 80% of the display only when fullHeight is
     * set; otherwise it wraps the content. For a 1080x2400 display and 0.95, the window is 1026
     * wide and, with fullHeight, 1920 high. The method returns without effect when there is no
     * dialog window.
     */
    private fun setDialogSize(widthPercent: Double, fullHeight: Boolean){
        val dWindow = dialog?.window ?: return
        val metrics = Point()
        dWindow.windowManager.defaultDisplay.getSize(metrics)
        val width: Int = metrics.x
        val height: Int = metrics.y
        val percentWidth = width * widthPercent
        val percentHeight = height * 0.8
        if(fullHeight) dWindow.setLayout(percentWidth.toInt(), percentHeight.toInt())
        else dWindow.setLayout(percentWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dWindow.setGravity(Gravity.CENTER)
    }
    /**
     * Runs after onCreateView, so the fields already hold the argument values when they are
     * applied here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.message.text = message
        confirmText?.let {
            binding.actionButton.text = it
        }
        linkText?.let {
            val content = SpannableString(it)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.title.text = content
            binding.title.setLinkTextColor(Color.BLUE)
            binding.title.visibility = View.VISIBLE
        }
        // A non-positive id such as 0 leaves the layout's own icon in place. The same guard
        // applies to backgroundColor, which is used as a colour resource id.
        iconRes?.let {
            if(it > 0) binding.firstIcon.setImageDrawable(
                getDrawable(
                    requireContext(),
                    it
                )
            )
        }
        backgroundColor?.let {
            if(it > 0) binding.actionButton.setBackgroundColor(getColor(
                requireContext(),
                it
            ))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCustomSuccessBinding.inflate(inflater, container, false)
        // Requested here because a window feature must be requested before the dialog's content is
        // set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        arguments?.let {
            message = CustomDialogSuccessFragmentArgs.fromBundle(it).message
            confirmText = CustomDialogSuccessFragmentArgs.fromBundle(it).confirmText
            linkText = CustomDialogSuccessFragmentArgs.fromBundle(it).linkText
            iconRes = CustomDialogSuccessFragmentArgs.fromBundle(it).iconRes
            accentColor = CustomDialogSuccessFragmentArgs.fromBundle(it).accentColor
            caption = CustomDialogSuccessFragmentArgs.fromBundle(it).caption
            backgroundColor = CustomDialogSuccessFragmentArgs.fromBundle(it).backgroundColor
            // A non-cancelable dialog ignores back presses and outside touches, and onViewCreated
            // also hides the icon that would cancel it.
            isCancelable = CustomDialogSuccessFragmentArgs.fromBundle(it).cancelable
            dialogTag = CustomDialogSuccessFragmentArgs.fromBundle(it).tag
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogSize(0.95, fullHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(!isCancelable) binding.firstIcon.visibility = View.GONE
        // The icon and the title both report a cancel; only the action button reports a confirm.
        binding.firstIcon.setOnClickListener{
            navigateUpMain()
            viewModel.postCancel(dialogTag)
        }
        binding.title.setOnClickListener{
            navigateUpMain()
            viewModel.postCancel(dialogTag)
        }
        binding.actionButton.setOnClickListener{
            navigateUpMain()
            viewModel.postConfirm(dialogTag)
        }
    }
    /**
     * fullHeight lives in the companion, so it is one value shared by every instance and read at
     * each onStart, and setting it affects any dialog started afterwards.
     */
    companion object{
        // When true, the dialog takes 80% of the screen height instead of wrapping its content
        var fullHeight = false
    }
}
