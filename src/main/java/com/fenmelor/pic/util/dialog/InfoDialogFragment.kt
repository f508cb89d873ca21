/*
 * Shows an information dialog with a title, a message, an optional icon and a single accept
 * button, and reports nothing back to its caller. onCreateView inflates the layout and reads the
 * text and icon from arguments by plain keys. onActivityCreated then fills the views, and onStart
 * sizes the window to 95% of the display width. Tapping the close icon or the button simply
 * dismisses the dialog.
 */
package com.fenmelor.pic.util.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.DialogFragment
import app.binding.DialogBindingBase
import com.fenmelor.axum2.R

class InfoDialogFragment : DialogFragment() {
    private lateinit var binding: DialogBindingBase
    var title: String = ""
    var message: String = ""
    var iconRes: Int? = null
    /**
     * Uses the same sizing rule as the success dialog: a fraction of the display width, and 80% of
     * the height only when fullHeight is set.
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
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title.text = title
        binding.message.text = message
        // The button label is always the accept string, whatever the arguments hold.
        binding.actionButton.text = getString(R.string.accept)
        iconRes?.let {
            if(it > 0) binding.icon.setImageDrawable(
                getDrawable(
                    requireContext(),
                    it
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBindingBase.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The title and message keys must be present, or the !! throws. A missing icon key yields
        // 0, which the positive-id check in onActivityCreated treats as no icon.
        arguments?.let {
            title = it.getString("title")!!
            message = it.getString("message")!!
            iconRes = it.getInt("icon")
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogSize(0.95, fullHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstIcon.setOnClickListener{
            dismiss()
        }
        binding.actionButton.setOnClickListener{
            dismiss()
        }
    }
    /**
     * fullHeight is one value shared by every instance and read at each onStart.
     */
    companion object{
        // When true, the dialog takes 80% of the screen height instead of wrapping its content
        var fullHeight = false
    }
}
