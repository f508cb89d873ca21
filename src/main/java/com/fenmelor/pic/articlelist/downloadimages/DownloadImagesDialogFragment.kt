/*
 * Runs an image download inside a dialog that the user cannot dismiss, showing progress text and
 * then the outcome. It gets its own ArticleListViewModel scoped to this dialog, observes the
 * images LiveData and starts the download as soon as the view is created. Progress states update a
 * text view, and the final validation result closes the dialog after 100 ms and may open a
 * follow-up dialog. The button cancels a running download or closes the dialog. When the view is
 * destroyed, observers are removed and the view model's resources are released.
 */
package com.fenmelor.pic.articlelist.downloadimages

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingDialogFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.articlelist.ArticleListViewModel
import com.fenmelor.pic.domain.DownloadUiState
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.util.navigateUpMain
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showFragmentDialog
import app.binding.DialogDownloadImagesBinding
import observer.ResultObserver
import javax.inject.Inject

class DownloadImagesDialogFragment : BaseBindingDialogFragment<DialogDownloadImagesBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: ArticleListViewModel

    override fun getLayoutRes(): Int {
        return R.layout.dialog_download_images
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view model is scoped to this dialog fragment, not to the activity, so it is a
        // separate instance from the one used by the list screens.
        viewModel = ViewModelProvider(this, viewModelFactory)[ArticleListViewModel::class.java]
        binding = DialogDownloadImagesBinding.inflate(inflater, container, false)
        // Back presses and touches outside cannot dismiss the dialog, so the cancel button or a
        // result is the only way out.
        isCancelable = false
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding!!.root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(this)
        // Resources are released before super.onDestroyView.
        viewModel.releaseResources()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The width is always 95% of the screen; the shared limitHeight flag decides whether the
        // height is also fixed.
        setDialogSize(0.95, limitHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeState(viewLifecycleOwner, viewModel.getImagesLiveData(), resultObserver)
        // A new download starts every time the view is created.
        viewModel.downloadImages()
        val btnDownload = binding?.btnCancel
        btnDownload?.setOnClickListener {
            // Cancels a running download, otherwise just closes the dialog
            if (viewModel.getDownloadImagesUseCase().isDownloading) {
                viewModel.getDownloadImagesUseCase().cancel()
            } else {
                navigateUpMain(this)
            }
        }
    }

    private val resultObserver = ResultObserver<DownloadUiState> { result ->
        when (result) {
            is DownloadUiState.ValidationResult -> Handler().postDelayed(
                {
                    activity?.runOnUiThread {
                        showResultDialog(result)
                    }
                }, 100
            )
            is DownloadUiState.AvanceSelected -> onProgress(result.avance)
        }
    }

    /**
     * The dialog is always closed first; a successful result shows nothing further.
     */
    fun showResultDialog(result: DownloadUiState.ValidationResult) {
        navigateUpMain(this)
        if (!result.success) {
            if (!result.showError) {
                var errorDescription = getString(R.string.images_download_error_try_later)
                val errorLen = result.errorDescription.length
                // A non-empty detail is appended after a blank line, for example the generic text
                // followed by an empty line and then "timeout".
                if (errorLen > 0) {
                    errorDescription = "$errorDescription\n\n${result.errorDescription}"
                }
                val title = getString(R.string.general_error)
                val acceptBtnTxt = getString(R.string.accept)
                // Both follow-up dialogs use the same tag.
                showFragmentDialog(this, title, errorDescription, acceptBtnTxt, R.color.error_color, R.drawable.ic_dialog_error, "ERROR_UPDATE_IMAGES_ONLY")
            } else {
                val title = resources.getString(R.string.images_download_title)
                val msg = resources.getString(R.string.download_images_success_msg)
                val acceptBtnTxt = getString(R.string.accept)
                showDialog(this, title, msg, acceptBtnTxt, R.drawable.ic_dialog_information, "ERROR_UPDATE_IMAGES_ONLY")
            }
        }
    }

    /**
     * Size is taken from the default display; for example, a 1080 x 2340 screen with width 0.95
     * gives 1026 px wide and, when limited, 1872 px (80%) high. Otherwise the height wraps the
     * content. Nothing happens if the dialog has no window yet.
     */
    private fun setDialogSize(width: Double, isLimitHeight: Boolean) {
        val window = dialog?.window
        val size = Point()
        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            val w = size.x
            val h = size.y
            if (isLimitHeight) {
                window.setLayout((w * width).toInt(), (h * 0.8).toInt())
            } else {
                window.setLayout((w * width).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Posted to the UI thread because progress states may arrive from another thread; nothing is
     * shown once the binding is gone.
     */
    private fun onProgress(avance: UpdateFragment.AvanceState) {
        activity?.runOnUiThread {
            binding?.tvProgress?.text = avance.message
        }
    }

    companion object {
        /**
         * Shared by all instances of this dialog; it defaults to false, so the height wraps the
         * content unless another caller sets it.
         */
        var limitHeight = false
    }
}
