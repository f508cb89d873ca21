/*
 * Shows the confirmation dialog for a check-in or check-out. When a LocationError is passed, it
 * becomes an invalid-visit warning whose texts and button actions depend on the error.
 * onViewCreated first wires default actions: accept confirms, while textViewMessage and
 * imageViewIcon2 cancel through the callback. onActivityCreated runs after that and, for some
 * errors, replaces those listeners and labels. Results go to an ICheckCallback found in onAttach,
 * and each handler dismisses after reporting. applySurveyLayout and the dpToPx extension restyle
 * the layout for the coordinate survey case, and onStart sizes the window to 95% of the display
 * width.
 */
package app.checkin.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.backup.FeatureFlags
import app.binding.CheckinConfirmDialogBinding
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.checkin.ICheckCallback
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.LocationUtils.LocationError

internal class LocationErrorDialog : DialogFragment() {

    private var callback: ICheckCallback? = null
    lateinit var binding: CheckinConfirmDialogBinding

    companion object {
        val TAG: String = LocationErrorDialog::class.java.toString()

        /**
         * A null error means a plain confirmation with no warning. The LocationError passes
         * through the Bundle as a Serializable.
         */
        fun newInstance(isCheckin: Boolean, error: LocationError?, distance: Int, address: String?) =
            LocationErrorDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("checkin", isCheckin)
                    putSerializable("error", error)
                    putInt("distance", distance)
                    putString("address", address)
                }
            }
    }

    /**
     * Closes without any callback, so the host gets neither a confirm nor a cancel; onCancelClick
     * behaves the same.
     */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onAppSettingsClick(view: View) {
        callback?.goToAppSettingsScreen()
        dismiss()
    }

    private fun onContinueClick(view: View) {
        callback?.onCheckConfirmOK()
        dismiss()
    }

    private fun onGpsContinueClick(view: View) {
        callback?.onCheckConfirmOK()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onRetryClick(view: View) {
        callback?.retryCICORequest()
        dismiss()
    }

    private fun onContinueInvalidClick(view: View) {
        callback?.onCheckConfirmOK()
        dismiss()
    }

    /**
     * This is the default handler for textViewMessage, and several error branches in
     * onActivityCreated replace it.
     */
    private fun onCheckCancelClick(view: View) {
        callback!!.onCheckConfirmCancel()
        dismiss()
    }

    private fun onCheckSecondCancelClick(view: View) {
        callback!!.onCheckConfirmCancel()
        dismiss()
    }

    /**
     * This default accept handler stays in effect for errors whose branch sets no listener, such
     * as MOCK_LOCATION or LOW_ACCURACY, so accepting there still confirms the visit.
     */
    private fun onCheckOkClick(view: View) {
        callback!!.onCheckConfirmOK()
        dismiss()
    }

    /**
     * Reachable only through buttonCancel, which applySurveyLayout reveals and wires.
     */
    private fun onSurveyClick(view: View) {
        callback?.onCoordinateSurveyDeviation()
        dismiss()
    }

    private fun onNoHighGpsClick(view: View){
        callback?.onCheckConfirmOK()
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These values come from the arguments. Without arguments, the dialog falls back to a
        // check-in with no error and no address.
        val isCheckin: Boolean
        val locationError: LocationError?
        val address: String?
        if (arguments != null) {
            isCheckin = arguments!!.getBoolean("checkin")

            val arg = arguments!!.getSerializable("error")
            // The is check turns a missing value, or one of another type, into null, which this
            // method treats as no error.
            locationError = if (arg is LocationError) {
                arg
            } else {
                null
            }

            address = arguments!!.getString("address")
        } else {
            isCheckin = true
            locationError = null
            address = null
        }

        // The footer title depends only on direction. The subtitle is set here only when there is
        // no error, because each error branch below sets its own.
        when (isCheckin) {
            true -> {
                binding.apply {
                    textViewFooter.text = getString(R.string.dialog_checkin_title)
                    if (locationError == null) textViewSubtitle.text =
                        getString(R.string.dialog_checkin_confirm_message)
                }
            }
            false -> {
                binding.apply {
                    textViewFooter.text = getString(R.string.dialog_checkout_title)
                    if (locationError == null) textViewSubtitle.text =
                        getString(R.string.dialog_checkout_confirm_message)
                }
            }
        }

        binding.textViewAmount.visibility = View.GONE
        // With an error, accept first gets the invalid-visit label and the footer gets the invalid
        // title. Individual branches may then overwrite the accept label and its listener.
        locationError?.let {
            binding.apply {
                buttonAccept.text = getString(R.string.continue_with_invalid_visit)
                textViewFooter.text = when (isCheckin) {
                    true -> getString(R.string.dialog_invalid_checkin_title)
                    false -> getString(R.string.dialog_invalid_checkout_title)
                }
            }

            when (it) {
                // Accept opens the app settings, and textViewMessage becomes a continue-anyway
                // link that confirms through the callback.
                LocationError.PERMISSION_NOT_GRANTED -> {
                    binding.apply {
                        textViewSubtitle.text =
                            getString(R.string.dialog_location_error_permission_not_granted)
                        buttonAccept.text = getString(R.string.check_permissions_message)
                        buttonAccept.setOnClickListener(::onAppSettingsClick)
                        textViewMessage.text = getString(R.string.continue_with_invalid_visit)
                        textViewMessage.setOnClickListener(::onContinueClick)
                    }
                }
                // Here textViewMessage only dismisses, without sending the onCheckConfirmCancel
                // that the default handler would send.
                LocationError.GPS_NOT_FOUND -> {
                    binding.apply {
                        textViewSubtitle.text =
                            getString(R.string.dialog_location_error_location_not_found)
                        buttonAccept.text = getString(R.string.continue_with_invalid_visit)
                        buttonAccept.setOnClickListener(::onGpsContinueClick)
                        textViewMessage.text = getString(R.string.cancel)
                        textViewMessage.setOnClickListener(::onCancelClick)
                    }
                }
                // Accept becomes a retry through retryCICORequest, and the message link continues
                // with an invalid visit.
                LocationError.TIME_OUT -> {
                    binding.apply {
                        textViewSubtitle.text = getString(R.string.dialog_location_error_gps_timeout)
                        buttonAccept.text = getString(R.string.retry)
                        buttonAccept.setOnClickListener(::onRetryClick)
                        textViewMessage.text = getString(R.string.continue_with_invalid_visit)
                        textViewMessage.setOnClickListener(::onContinueInvalidClick)
                    }
                }
                // This branch and the other subtitle-only ones keep the default listeners from
                // onViewCreated, under the invalid-visit label set above.
                LocationError.GPS_NOT_AVAILABLE -> {
                    binding.textViewSubtitle.text =
                        getString(R.string.dialog_location_error_location_not_found)
                }
                LocationError.MOCK_LOCATION -> {
                    binding.textViewSubtitle.text = getString(R.string.dialog_location_error_gps_mock)
                }
                LocationError.OUT_OF_PDV_ZONE -> {
                    binding.textViewSubtitle.text =
                        getString(R.string.dialog_checkin_confirm_lejos_del_pdv)
                    // The address line is shown only when the deviceInfo flag is enabled. Its text
                    // is filled either way, using a fixed fallback when address is null.
                    binding.textViewTitle.visibility = if (FeatureFlags.deviceInfo.isEnabled()) View.VISIBLE else View.GONE
                    binding.textViewTitle.text = if (address == null) {
                        getString(R.string.dialog_checkin_confirm_address, "No se pudo obtener")
                    } else {
                        getString(R.string.dialog_checkin_confirm_address, address)
                    }
                }
                LocationError.NO_COORDINATES_CLIENT -> {
                    // The survey layout applies only to check-ins with the session setting on. The
                    // == true comparison treats anything else, including a null, as off.
                    if (isCheckin && MyApp.getInstance().sessionManager.checkinCensoCoordenadaHabilitado() == true) {
                        applySurveyLayout()
                        binding.textViewSubtitle.text =
                            getString(R.string.dialog_location_error_gps_pdv_no_coordinates_goto_survey)
                    } else {
                        binding.textViewSubtitle.text =
                            getString(R.string.dialog_location_error_gps_pdv_no_coordinates)
                    }
                }
                // Uses the same texts as GPS_NOT_FOUND. Confirming goes through onNoHighGpsClick
                // and cancelling through onDismissClick, which end the same way as that branch.
                LocationError.NO_HIGH_GPS_ACTIVATE -> {
                    binding.apply {
                        textViewSubtitle.text =
                            getString(R.string.dialog_location_error_location_not_found)
                        buttonAccept.text = getString(R.string.continue_with_invalid_visit)
                        buttonAccept.setOnClickListener(::onNoHighGpsClick)
                        textViewMessage.text = getString(R.string.cancel)
                        textViewMessage.setOnClickListener(::onDismissClick)
                    }
                }
               LocationError.LOW_ACCURACY -> {
                    binding.textViewSubtitle.text =
                        getString(R.string.dialog_checkin_low_accuracy)
               }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The context is tried first and the parent fragment second, so when both implement
            // ICheckCallback the context is used.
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
        binding = CheckinConfirmDialogBinding.inflate(inflater, container, false)
        // Not cancelable, so back presses and outside touches do not close the dialog; closing is
        // left to the click handlers.
        isCancelable = false
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWindowWidth(0.95)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewMessage.setOnClickListener(::onCheckCancelClick)
        binding.imageViewIcon2.setOnClickListener(::onCheckSecondCancelClick)
        binding.buttonAccept.setOnClickListener(::onCheckOkClick)
    }
    fun setDialogWindowWidth(screenWidth: Double) {

        val window = dialog?.window
        val size = Point()

        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            // 0.95 of a 1080 px display gives 1026 px, and toInt drops any fraction.
            val width = (size.x * screenWidth).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }
    // Restyles the accept button and reveals the coordinate survey button
    fun applySurveyLayout(){
        binding.buttonAccept.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.buttonAccept.setTextColor(ColorUtil.getColor(requireContext(), R.color.primary))
        // clone copies the current constraints of layoutRoot, so applying them back changes only
        // the btn_checkin bottom margin.
        val set  = ConstraintSet()
        set.clone(binding.layoutRoot)
        // At a density of 2.625, 92 dp is 241.5, which becomes 241 px.
        set.setMargin(R.id.btn_checkin,ConstraintSet.BOTTOM, requireContext().dpToPx(92f))
        set.applyTo(binding.layoutRoot)
        binding.buttonCancel.visibility = View.VISIBLE
        binding.buttonCancel.setOnClickListener(::onSurveyClick)
    }
    /**
     * Declared as a member extension, so it can be called only inside this dialog. toInt truncates
     * rather than rounds.
     */
    fun Context.dpToPx(dp: Float): Int {
        val displayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
    }
}
