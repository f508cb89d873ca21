/*
 * Drives the screen where a user types a six-digit authentication code, submits it, or requests a
 * new one. Button clicks call the activity-scoped LoginViewModel on background coroutines, and
 * results return through two ResultObservers registered on loginUserState and settingsState. Most
 * results are first copied into view model flags; after a 100 ms main-looper post and a
 * host?.runOnUiThread hop, the handler methods read those flags rather than the event. A validated
 * code starts loadSettings, and a true settings flag saves the license and navigates on, while
 * every failure path calls resetUi to re-enable the buttons before showing a warning dialog. A
 * successful resend starts a 60-step countdown, which stopCountDown and onDestroyView cancel.
 */
package com.fenmelor.pic.login

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.backup.FeatureFlags
import app.binding.SendAuthenticationCodeBinding
import observer.ResultObserver
import app.session.SessionActivity
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.BooleanFlagState
import com.fenmelor.pic.domain.UserUseCaseResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.SystemUtils
import com.fenmelor.pic.util.enums.HttpErrorType
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showFragmentDialog
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoginFragmentSendAuthenticationCode : BaseLoadingFragment() {

    companion object {
        /**
         * Tag passed with every dialog opened through showDialog.
         */
        private const val SHOW_ERROR_DIALOG_TAG = "ERROR_LOGIN"
    }

    /**
     * Must be injected before onCreateView, because it is used there to build viewModelLogin.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained with requireActivity() as owner, so every fragment of the same activity that asks
     * for LoginViewModel shares this instance and its flags.
     */
    private lateinit var viewModelLogin: LoginViewModel
    lateinit var binding: SendAuthenticationCodeBinding
    private var host : SessionActivity? = null

    /**
     * Holds the running resend countdown, or null when none has been started or after the view is
     * destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance and its fields across configuration changes while the view
        // itself is rebuilt.
        this.retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModelLogin = ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)
        // A cast that throws ClassCastException if the activity is not a SessionActivity; a null
        // activity stays null.
        host = activity as SessionActivity?
        binding = SendAuthenticationCodeBinding.inflate(inflater, container, false)

        binding.viewModel = viewModelLogin

        // Both observers are tied to viewLifecycleOwner and removed again by unobserveAll in
        // onDestroyView, so a rebuilt view registers them once more.
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.loginUserState, sendUserObserver)
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.settingsState, settingsObserver)

        return binding.root
    }

    override fun onDestroyView() {
        viewModelLogin.unobserveAll(viewLifecycleOwner)
        // Cancelling and clearing the timer keeps a countdown from outliving the binding it
        // updates.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Login_Send_Authentication_Code")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        updateLogo()
        // Runs after setListeners and updateLogo, once the view hierarchy exists.
        showCodeSentMessage()

        // Interceptar el botón "atrás" cuando el fragmento está visible
        // Esto cancela el conteo si el usuario regresa antes de terminar el tiempo
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The indicator is visible only while a countdown runs, so the timer is cancelled
                // only in that case.
                if (binding.cpiTimeToEnableButton.isVisible)
                    stopCountDown()
                navigateUp()
            }
        }
        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    private fun setListeners() = with(binding) {

        etCodeDigit1.addTextChangedListener(CodeDigit1TextWatcher(binding))
        etCodeDigit2.addTextChangedListener(CodeDigit2TextWatcher(binding))
        etCodeDigit3.addTextChangedListener(CodeDigit3TextWatcher(binding))
        etCodeDigit4.addTextChangedListener(CodeDigit4TextWatcher(binding))
        etCodeDigit5.addTextChangedListener(CodeDigit5TextWatcher(binding))

        // Method references keep the click logic in onVerifyClick and onResendClick.
        btnVerify.setOnClickListener(::onVerifyClick)
        btnResend.setOnClickListener(::onResendClick)
    }

    private fun onVerifyClick(v : View){
        SystemUtils.hideKeyboard(host)
        val valFieldNumber1 = binding.etCodeDigit1.text.toString().trim()
        val valFieldNumber2 = binding.etCodeDigit2.text.toString().trim()
        val valFieldNumber3 = binding.etCodeDigit3.text.toString().trim()
        val valFieldNumber4 = binding.etCodeDigit4.text.toString().trim()
        val valFieldNumber5 = binding.etCodeDigit5.text.toString().trim()
        val valFieldNumber6 = binding.etCodeDigit6.text.toString().trim()

        // If any of the six fields is blank or only spaces, a validation dialog is shown and no
        // request is sent.
        if (valFieldNumber1.isBlank() || valFieldNumber2.isBlank() || valFieldNumber3.isBlank() || valFieldNumber4.isBlank() || valFieldNumber5.isBlank() || valFieldNumber6.isBlank()) {
            val errorTitle = getString(R.string.validation_failed_title)
            val errorMessage = getString(R.string.login_send_authentication_code_empty_fields_msg)
            showDialog(errorTitle, errorMessage)
        } else {
            // Digits "1","2","3","4","5","6" join into "123456".
            val valCode = "$valFieldNumber1$valFieldNumber2$valFieldNumber3$valFieldNumber4$valFieldNumber5$valFieldNumber6"

            // The submission runs on the Default dispatcher; its outcome returns through
            // loginUserState to handleLoginEvent.
            CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                viewModelLogin.submitAuthenticationCode(valCode)
            }
        }
    }

    private fun onResendClick(v : View){
        SystemUtils.hideKeyboard(host)
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            // Requesting a new code calls login() again; the outcome is delivered as a
            // UserAuthenticationCodeRequestedUseCaseResult.
            viewModelLogin.login()
        }
    }

    private fun showAxumLogo() {
        binding.ivLogo.setImageResource(R.drawable.ic_axum)
        binding.layoutMasuno.visibility = View.GONE
        binding.footerText.visibility = View.INVISIBLE
    }

    private fun showMasunoLogo() {
        binding.ivLogo.setImageResource(R.drawable.ic_masuno)
        binding.layoutMasuno.visibility = View.VISIBLE
    }

    private fun updateLogo(){
        // Branding is chosen once, when the view is created.
        if(FeatureFlags.useAlternateBranding()) {
            showMasunoLogo()
        } else {
            showAxumLogo()
        }
    }

    /**
     * Property initializers run at construction, so both observers exist before onCreateView
     * registers them.
     */
    private val sendUserObserver = ResultObserver(::handleLoginEvent)
    private val settingsObserver = ResultObserver(::handleSettingsEvent)


    /**
     * Maps each login result to UI changes; kinds not listed fall into the empty else branch.
     */
    private fun handleLoginEvent(event: UserUseCaseResult): Unit = with(binding){
        when (event){
            is UserUseCaseResult.TimeoutResult -> {
                // Timeout and Blocked disable both buttons and show progress with different texts;
                // the screen stays that way until a later result calls resetUi.
                SystemUtils.hideKeyboard(host)
                binding.btnVerify.isEnabled = false
                binding.btnResend.isEnabled = false
                binding.tvProgress.visibility = View.VISIBLE
                binding.tvProgress.text = getString(R.string.login_conectando_msg_progress)
                binding.progressBar.visibility = View.VISIBLE
            }
            is UserUseCaseResult.BlockedResult -> {
                SystemUtils.hideKeyboard(host)
                binding.btnVerify.isEnabled = false
                binding.btnResend.isEnabled = false
                binding.tvProgress.visibility = View.VISIBLE
                binding.tvProgress.text = getString(R.string.login_requesting_new_authentication_code_msg_progress)
                binding.progressBar.visibility = View.VISIBLE
            }
            is UserUseCaseResult.UserAuthenticationCodeRequestedUseCaseResult -> {
                // event.success is stored through setOfflineMode and event.maxResendCountReached
                // through setRememberMe; handleResendResult reads them back as isOfflineMode and
                // isRememberMe.
                viewModelLogin.setOfflineMode(event.success)
                viewModelLogin.setRememberMe(event.maxResendCountReached)
                Handler(Looper.getMainLooper()).postDelayed({ postResendResult(viewModelLogin, binding)}, 100)
            }
            is UserUseCaseResult.UserAuthenticationCodeValidatedUseCaseResult -> {
                // event.success is stored through setDistributorEnabled and
                // event.maxRetriesReached through setAutoLogin; handleVerifyResult reads them
                // back.
                viewModelLogin.setDistributorEnabled(event.success)
                viewModelLogin.setAutoLogin(event.maxRetriesReached)
                Handler(Looper.getMainLooper()).postDelayed({ postVerifyResult(viewModelLogin,binding)}, 100)
            }
            is UserUseCaseResult.ErrorResult -> {
                // May be null, in which case only the UI is reset and no dialog appears.
                val msgError = event.exceptionErrorMessage
                val titleError = getString(R.string.exception_error_title)
                Handler(Looper.getMainLooper()).postDelayed({postOptionalErrorDialog(binding,msgError,titleError)},100)
            }
            is UserUseCaseResult.HttpErrorResult -> {
                var titleError = ""
                var msgError = ""
                // mapHttpError turns the raw code into one of the HttpErrorType branches, which
                // choose the title and message strings.
                when(viewModelLogin.mapHttpError(event.errorCode)){
                    HttpErrorType.INVALID_LICENSE -> {
                        titleError = getString(R.string.invalid_authentication_code)
                        msgError = getString(R.string.login_invalid_authentication_code_msg)
                    }
                    HttpErrorType.SERVER_ERROR -> {
                        titleError = getString(R.string.server_error)
                        msgError = getString(R.string.error_dialog_connection_server_msg)
                    }
                    HttpErrorType.CONNECTION_FAILED -> {
                        titleError  = getString(R.string.error_dialog_connection_title)
                        msgError = getString(R.string.error_dialog_connection_msg)
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({ postCodeErrorDialog(binding,titleError,msgError)},100)
            }
            else -> {}
        }
    }

    private fun postVerifyResult(viewModelLoginAux : LoginViewModel, binding : SendAuthenticationCodeBinding) {
        // Already on the main thread after the Handler post, so runOnUiThread runs the block
        // immediately; without a host nothing happens.
        host?.runOnUiThread {
            handleVerifyResult(viewModelLoginAux, binding)
        }
    }

    private fun handleVerifyResult(viewModelLoginAux : LoginViewModel, binding : SendAuthenticationCodeBinding) {
        // True when the last validation event had success set.
        if (viewModelLoginAux.isDistributorEnabled) {
            // A serverUrl of "srv" is saved as "srv|-" together with the session key.
            MyApp.saveLicense(viewModelLoginAux.serverUrl + "|-", viewModelLoginAux.sessionKey)
            viewModelLoginAux.updateData(requireContext())
            MyApp.getInstance().licenseManager.syncAll()
            // Settings load off the main thread; handleSettingsEvent then handles settingsState
            // and decides whether to navigate.
            CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
                viewModelLogin.loadSettings()
            }
            viewModelLoginAux.clearAuthenticationCode()
        } else {
            // isAutoLogin holds maxRetriesReached, so the message switches from "invalid code" to
            // "max retries reached".
            val msgError = if (viewModelLoginAux.isAutoLogin)
                getString(R.string.login_authentication_code_max_retries_reached_msg)
            else
                getString(R.string.login_invalid_authentication_code_msg)
            val titleError = getString(R.string.invalid_authentication_code)
            Handler(Looper.getMainLooper()).postDelayed({ postErrorDialog(binding, titleError, msgError) }, 100)
        }
    }

    private fun postErrorDialog(
        binding: SendAuthenticationCodeBinding,
        titleError: String,
        msgError: String,
    ) {
        host?.runOnUiThread {
            resetAndShowErrorDialog(binding, titleError, msgError)
        }
    }

    private fun resetAndShowErrorDialog(
        binding: SendAuthenticationCodeBinding,
        titleError: String,
        msgError: String,
    ) {
        resetUi(binding)
        showDialog(titleError, msgError)
    }

    /**
     * A null msgError still re-enables the UI but shows no dialog.
     */
    private fun postOptionalErrorDialog(binding: SendAuthenticationCodeBinding, msgError: String?, titleError: String) {
        host?.runOnUiThread {
            resetAndShowCodeError(binding, msgError, titleError)
        }
    }

    private fun resetAndShowCodeError(
        binding: SendAuthenticationCodeBinding,
        msgError: String?,
        titleError: String,
    ) {
        resetUi(binding)
        msgError?.let { showDialog(titleError, it) }
    }

    private fun postCodeErrorDialog(binding: SendAuthenticationCodeBinding, titleError: String, msgError: String) {
        host?.runOnUiThread {
            resetAndShowCodeError2(binding, titleError, msgError)
        }
    }

    private fun resetAndShowCodeError2(
        binding: SendAuthenticationCodeBinding,
        titleError: String,
        msgError: String,
    ) {
        resetUi(binding)
        showDialog(titleError, msgError)
    }

    private fun postResendResult(
        viewModelLoginAux: LoginViewModel,
        binding: SendAuthenticationCodeBinding,
    ) {
        host?.runOnUiThread {
            handleResendResult(viewModelLoginAux, binding)
        }
    }

    private fun handleResendResult(viewModelLoginAux: LoginViewModel, binding: SendAuthenticationCodeBinding) {
        // The rememberMe flag (maxResendCountReached) is checked first, so reaching the limit
        // shows an error even if offlineMode (success) is also true.
        if (viewModelLoginAux.isRememberMe) {
            val msgError = getString(R.string.resend_email_max_requests_reached_msg)
            val titleError = getString(R.string.exception_error_title)
            Handler(Looper.getMainLooper()).postDelayed({ postResendError(binding, titleError,msgError)},100)
        } else if (viewModelLoginAux.isOfflineMode) {
            // A successful resend re-enables verify, greys out the resend button's colours, hides
            // the progress views and starts the countdown.
            binding.btnVerify.isEnabled = true
            binding.btnResendContainer.setBackgroundColor(
                ColorUtil.getColor(
                    requireContext(),
                    R.color.button_disabled
                )
            )
            binding.btnResend.setTextColor(
                ColorUtil.getColor(
                    requireContext(),
                    R.color.text_button_disabled
                )
            )
            binding.progressBar.visibility = View.INVISIBLE
            binding.tvProgress.visibility = View.INVISIBLE
            startCountDown()
        }
    }

    private fun postResendError(binding: SendAuthenticationCodeBinding, titleError: String, msgError: String) {
        host?.runOnUiThread {
            resetAndShowResendError(binding, titleError, msgError)
        }
    }

    private fun resetAndShowResendError(
        binding: SendAuthenticationCodeBinding,
        titleError: String,
        msgError: String,
    ) {
        resetUi(binding)
        showDialog(titleError, msgError)
    }

    /**
     * Inactive only updates the progress text; FlagPair carries the outcome that
     * applySettingsResult acts on.
     */
    private fun handleSettingsEvent(event: BooleanFlagState) = with(binding) {
        when (event) {
            is BooleanFlagState.Inactive -> {
                binding.tvProgress.text = getString(R.string.login_downloading_settings_msg_progress)
            }

            is BooleanFlagState.FlagPair -> {
                // Only flagSecond is used; it decides between navigating on and showing the
                // settings error.
                val booleanFlagState = event.flagSecond
                Handler(Looper.getMainLooper()).postDelayed({postSettingsResult(booleanFlagState,viewModelLogin,binding)},100)
            }
        }
    }
    private fun postSettingsResult(flagState : Boolean, viewModelLoginAux : LoginViewModel, binding : SendAuthenticationCodeBinding) {
        host?.runOnUiThread {
            applySettingsResult(flagState, viewModelLoginAux, binding)
        }
    }
    private fun applySettingsResult(flagState: Boolean, viewModelLoginAux: LoginViewModel, binding: SendAuthenticationCodeBinding) {
        // On success the code fields are cleared and any running countdown is stopped before the
        // session is stored.
        if (flagState) {
            clearCodeFields()
            if (binding.cpiTimeToEnableButton.visibility == View.VISIBLE)
                stopCountDown()

            // A serverUrl of "srv" and a setupTelephone of "555" give "srv|555".
            val license = viewModelLoginAux.serverUrl + "|" + viewModelLoginAux.setupTelephone
            MyApp.saveLicense(license, viewModelLoginAux.sessionKey)
            FirebaseHelper.registerSession(requireContext(), viewModelLoginAux.accessToken)

            // The activity count is reset to zero before leaving this screen.
            MyApp.setActivityCount(0)

            if (FeatureFlags.isForgotPasswordEnabled() && viewModelLoginAux.usesAxAccounts) {
                viewModelLoginAux.updateRoleFlags()
            }

            // Read before saveLastUserLogged("") clears it; reversing these two lines would always
            // make keepData false.
            val userLogged = viewModelLoginAux.lastUserLogged
            viewModelLoginAux.saveLastUserLogged("")
            // lastUserLogged "abc" and refreshToken "ABC" match ignoring case, giving true; an
            // empty lastUserLogged always gives false.
            val keepData = userLogged.isNotEmpty() && userLogged.equals(viewModelLoginAux.refreshToken, true)

            // The previous-fragment name and the keepData flag are passed as navigation arguments.
            navigate(SendAuthenticationCodeDirections.actionWithPreviousFragment("LoginFragment").setKeepData(keepData))

        } else {
            resetUi(binding)
            val titleError = getString(R.string.exception_error_title)
            val msgError = getString(R.string.error_descarga_setting_msg)
            showDialog(titleError, msgError)
        }
    }

    /**
     * Clears all six digit fields.
     */
    fun clearCodeFields() = with(binding) {
        etCodeDigit1.setText("")
        etCodeDigit2.setText("")
        etCodeDigit3.setText("")
        etCodeDigit4.setText("")
        etCodeDigit5.setText("")
        etCodeDigit6.setText("")
    }

    private fun showDialog(title: String, message: String) {
        val txtOk = getString(R.string.accept)
        // Every error path in this fragment opens its warning dialog through this single call.
        showFragmentDialog(
            title,
            message,
            txtOk,
            0,
            R.drawable.ic_dialog_warning,
            SHOW_ERROR_DIALOG_TAG
        )
    }

    /**
     * Undoes what Timeout and Blocked set: both buttons become enabled again and both progress
     * views hidden.
     */
    private fun resetUi(binding: SendAuthenticationCodeBinding) = with(binding) {
        btnVerify.isEnabled = true
        btnResend.isEnabled = true
        progressBar.visibility = View.INVISIBLE
        tvProgress.visibility = View.INVISIBLE
    }


    private fun showCodeSentMessage() {
        val email = viewModelLogin.getUserEmail()
        // With an empty email the layout text of tvCodeSent is left unchanged.
        if (email.isNotEmpty()) {
            val message = getString(R.string.text_code_sent_to_email, email)
            val spannableString = SpannableString(message)
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableString.setSpan(boldSpan, message.indexOf(email), message.indexOf(email) + email.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvCodeSent.text = spannableString
        }
    }

    fun startCountDown() {
        val maxLimit = 60
        // A mutable int holder starting at 60, shared with the timer so it can change the
        // remaining count.
        val timeToUnlock = Ref.IntRef().apply { element = maxLimit }
        // The indicator is filled to 60 before it is shown.
        setTimerProgress(maxLimit)
        binding.cpiTimeToEnableButton.visibility = View.VISIBLE

        // The timer receives the counter, this fragment and the binding, and its reference is kept
        // so it can be cancelled later.
        countDownTimer = CodeCountDownTimer(timeToUnlock, this@LoginFragmentSendAuthenticationCode, binding).apply {
            start()
        }
    }

    fun stopCountDown() {
        // Does nothing when no timer was started, and the indicator is hidden only when one
        // exists.
        countDownTimer?.apply {
            cancel()
            binding.cpiTimeToEnableButton.visibility = View.INVISIBLE
        }
    }

    fun setTimerProgress(progress: Int) {
        // The second argument animates the indicator toward the new value.
        binding.cpiTimeToEnableButton.setProgress(progress, true)
    }

}
