/*
 * Runs the second login screen. It reads a user and password, hands a login request to the shared
 * LoginViewModel, and reacts to the view model's three state streams. onCreateView gets the
 * activity-scoped view model, reads the keepData argument and subscribes the three observers to
 * the view lifecycle, and onDestroyView removes them. A login result goes through
 * handleLoginState. That method either navigates on, saves the license and starts the settings
 * download, or shows an error dialog. The settings result then goes through handleSettingsState to
 * a final license save and navigation. Most UI changes are posted 100 ms later and run through
 * sessionActivity, so they are skipped when it is null.
 */
package com.fenmelor.pic.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.LoginStep2Binding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.BooleanFlagState
import com.fenmelor.pic.domain.NavigationState
import com.fenmelor.pic.domain.UserUseCaseResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.adapter.login.LoginUserRequest
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.JobUtils
import com.fenmelor.pic.util.SystemUtils
import com.fenmelor.pic.util.enums.HttpErrorType
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showFragmentDialog
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observer.ResultObserver
import app.session.SessionActivity

class LoginFragmentStep2 : BaseLoadingFragment() {
    
    companion object {}

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModelLogin: LoginViewModel
    lateinit var binding: LoginStep2Binding
    var sessionActivity: SessionActivity? = null
        private set
    /**
     * Set from Step2Args in onCreateView and false when there are no arguments. When true, a
     * successful token result saves the license and downloads settings instead of calling
     * navigateToUpdate directly.
     */
    private var keepData = false

    /**
     * Each observer only forwards a state to its handler. They are registered in onCreateView
     * after binding is inflated, so the handlers can touch binding.
     */
    private val settingsObserver = ResultObserver<BooleanFlagState> { handleSettingsState(it) }

    private val navigationObserver = ResultObserver<NavigationState> { handleNavigation(it) }

    private val loginObserver = ResultObserver<UserUseCaseResult> { handleLoginState(it) }

    /**
     * Called before each navigation away from this screen, so the typed credentials are not left
     * in the fields.
     */
    private fun clearFields() {
        binding.emailInput.setText("")
        binding.passwordInput.setText("")
    }

    /**
     * onViewCreated picks this or showAlternateLogo from FeatureFlags.useAlternateBranding(). Only
     * this one enables the custom end icon that PasswordToggleTouchListener swaps.
     */
    private fun showDefaultLogo() {
        binding.imageBrand.setImageResource(R.drawable.ic_axum)
        binding.titleText.visibility = View.GONE
        binding.progressBar.visibility = View.INVISIBLE
        binding.passwordLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
    }

    /**
     * Removes the password end icon, so the icon changes made by the touch listener have nothing
     * visible to act on.
     */
    private fun showAlternateLogo() {
        binding.imageBrand.setImageResource(R.drawable.ic_masuno)
        binding.titleText.visibility = View.VISIBLE
        binding.passwordLayout.endIconMode = TextInputLayout.END_ICON_NONE
    }

    /**
     * Flagged(true) shows the forgot-password link and forces the password field back to masked
     * text input. Flagged(false) only hides the link. OpenUrl opens the given address with an
     * ACTION_VIEW intent. Other states are ignored.
     */
    private fun handleNavigation(event: NavigationState) {
        when (event) {
            is NavigationState.Flagged -> {
                val result = event.flag
                Handler(Looper.getMainLooper()).postDelayed({
                    sessionActivity?.runOnUiThread {
                        if (result) {
                            binding.forgotPasswordText.visibility = View.VISIBLE
                            binding.passwordInput.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            binding.passwordInput.transformationMethod =
                                PasswordTransformationMethod()
                        } else {
                            binding.forgotPasswordText.visibility = View.GONE
                        }
                    }
                }, 100)
            }

            is NavigationState.OpenUrl -> {
                val url = Uri.parse(event.url)
                startActivity(Intent(Intent.ACTION_VIEW, url))
            }

            else -> {}
        }
    }

    private fun handleLoginState(event: UserUseCaseResult) {
        when (event) {
            is UserUseCaseResult.TimeoutResult -> {
                // A timeout result is applied at once, not delayed: it disables the button and
                // shows the connecting message over the loading layout until a later result resets
                // them.
                SystemUtils.hideKeyboard(sessionActivity)
                binding.loginButton.isEnabled = false
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = getString(R.string.login_conectando_msg_progress)
                binding.layoutLoading.visibility = View.VISIBLE
                return
            }
            is UserUseCaseResult.TokenUseCaseResult -> {
                // The success flag is stored first and isKeepSession is read back after the delay.
                // When isKeepSession is false, none of the branches below runs and the screen is
                // left as it is.
                viewModelLogin.setKeepSession(event.success)

                Handler(Looper.getMainLooper()).postDelayed({
                    sessionActivity?.runOnUiThread {
                        if (viewModelLogin.isKeepSession) {
                            when {
                                // The order matters. A non-empty apiKey wins over keepData and
                                // sends the user to the auth-code step. Without an apiKey,
                                // keepData chooses between saving and downloading settings or
                                // going straight to navigateToUpdate.
                                viewModelLogin.apiKey.isNotEmpty() -> {
                                    clearFields()
                                    val action = Step2Directions.actionToSendAuthCode()
                                    navigate(action)
                                }

                                keepData -> {
                                    // The saved value is the server URL followed by "|-". For
                                    // example, serverUrl "srvA" gives "srvA|-". Compare this with
                                    // the telephone-based value saved in handleSettingsState.
                                    val databaseToSave = viewModelLogin.serverUrl + "|-"
                                    MyApp.saveLicense(databaseToSave, viewModelLogin.sessionKey)
                                    viewModelLogin.updateData(requireContext())
                                    MyApp.getInstance().licenseManager.syncAll()
                                    // Scheduling the refresh-token job runs on an IO coroutine, so
                                    // this UI callback returns at once. loadSettings below does
                                    // not wait for it.
                                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                                        withContext(Dispatchers.IO) {
                                            JobUtils.scheduleRefreshToken(requireContext())
                                        }
                                    }
                                    // The outcome of this call arrives through settingsState and
                                    // is handled by handleSettingsState, which finishes the login.
                                    viewModelLogin.loadSettings()
                                }

                                else -> {
                                    navigateToUpdate()
                                }
                            }
                        }
                    }
                }, 100)
            }

            is UserUseCaseResult.ErrorResult -> {
                // The message and title are read now, while the fragment is attached. If the
                // message is null, the delayed block only re-enables the button and hides the
                // loading views, with no dialog.
                val error = event.exceptionErrorMessage
                val errorTitle = getString(R.string.exception_error_title)
                Handler(Looper.getMainLooper()).postDelayed({
                    sessionActivity?.runOnUiThread {
                        binding.loginButton.isEnabled = true
                        binding.layoutLoading.visibility = View.INVISIBLE
                        binding.subtitleText.visibility = View.INVISIBLE
                        error?.let { showErrorDialog(errorTitle, it) }
                    }
                }, 100)
            }

            is UserUseCaseResult.HttpErrorResult -> {
                // The when below has no else, so it compiles only while these three cases cover
                // every HttpErrorType. A new constant needs its own title and message pair here.
                val type = viewModelLogin.mapHttpError(event.errorCode)
                val (title, msg) = when (type) {
                    HttpErrorType.INVALID_LICENSE ->
                        getString(R.string.licencia_invalida) to getString(R.string.usuario_invalido_msg)
                    HttpErrorType.SERVER_ERROR ->
                        getString(R.string.server_error) to getString(R.string.error_dialog_connection_server_msg)
                    HttpErrorType.CONNECTION_FAILED ->
                        getString(R.string.error_dialog_connection_title) to getString(R.string.error_dialog_connection_msg)
                }

                Handler(Looper.getMainLooper()).postDelayed({
                    sessionActivity?.runOnUiThread {
                        binding.loginButton.isEnabled = true
                        binding.layoutLoading.visibility = View.INVISIBLE
                        binding.subtitleText.visibility = View.INVISIBLE
                        showErrorDialog(title, msg)
                    }
                }, 100)
            }

            else -> Unit
        }
    }

    // Used as an expression so that an unexpected state fails instead of being ignored
    private fun handleSettingsState(event: BooleanFlagState) = when (event) {
        is BooleanFlagState.Inactive -> {
            // An Inactive state only changes the progress text while settings download. The
            // loading layout stays as the login step left it.
            binding.subtitleText.text = getString(R.string.login_downloading_settings_msg_progress)
        }

        is BooleanFlagState.FlagPair -> {
            // When flagSecond is true, the license is saved as serverUrl + "|" + setupTelephone
            // and the user moves on. For example, "srvA" and "x" give "srvA|x". When it is false,
            // the UI is reset and a settings-download error is shown.
            Handler(Looper.getMainLooper()).postDelayed({
                sessionActivity?.runOnUiThread {
                    if (event.flagSecond) {
                        val databaseToSave = viewModelLogin.serverUrl + "|" + viewModelLogin.setupTelephone
                        MyApp.saveLicense(databaseToSave, viewModelLogin.sessionKey)
                        navigateToUpdate()
                    } else {
                        binding.loginButton.isEnabled = true
                        binding.layoutLoading.visibility = View.INVISIBLE
                        binding.subtitleText.visibility = View.INVISIBLE
                        showErrorDialog(
                            getString(R.string.exception_error_title),
                            getString(R.string.error_descarga_setting_msg)
                        )
                    }
                }
            }, 100)
        }
    }

    /**
     * Every error on this screen goes through here, so all of them share the accept label, the
     * warning icon and the "ERROR_LOGIN2" dialog tag.
     */
    private fun showErrorDialog(title: String, msg: String) {
        val acceptButton = getString(R.string.accept)
        showFragmentDialog(
            title,
            msg,
            acceptButton,
            0,
            R.drawable.ic_dialog_warning,
            "ERROR_LOGIN2"
        )
    }

    /**
     * Returns a single length filter. Assigning it to a field replaces any earlier filters, so
     * inputFilters(3) caps the field at 3 characters.
     */
    private fun inputFilters(maxLength: Int): Array<InputFilter> {
        return arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Finishes a login: registers the session with the access token, resets the activity count
     * and, when enabled, refreshes the role flags. It then navigates onward with keepData set by
     * whether the same user logged in again.
     */
    fun navigateToUpdate() {
        // The typed user must be read before clearFields empties the input, or the comparison
        // below would always see an empty string.
        val typedUser = binding.emailInput.text.toString()
        clearFields()

        val context = requireContext()
        FirebaseHelper.registerSession(context, viewModelLogin.accessToken)
        MyApp.setActivityCount(0)
        if (FeatureFlags.isForgotPasswordEnabled()) {
            if (viewModelLogin.usesAxAccounts) viewModelLogin.updateRoleFlags()
        }

        // The stored last user is read before it is overwritten with an empty string. The
        // comparison ignores case, so "USER1" saved and "user1" typed gives true. An empty saved
        // value always gives false.
        val savedUser = viewModelLogin.lastUserLogged
        viewModelLogin.saveLastUserLogged("")
        val isSameUser = savedUser.isNotEmpty() && savedUser.equals(
            typedUser, ignoreCase = true
        )

        val action = Step2Directions
            .actionWithPreviousFragment("LoginFragment")
            .setKeepData(isSameUser)
        navigate(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this fragment object, and with it keepData and sessionActivity,
        // across configuration changes.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the activity, so any fragment that requests LoginViewModel
        // from the same activity shares its state.
        viewModelLogin = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
        // The cast gives null when the fragment is detached. It throws if the host activity is
        // some other type.
        sessionActivity = activity as SessionActivity?
        binding = LoginStep2Binding.inflate(inflater, container, false).apply {
            setViewModel(this@LoginFragmentStep2.viewModelLogin)
        }
        arguments?.let {
            keepData = Step2Args.fromBundle(it).keepData
        }
        // The observers are tied to viewLifecycleOwner, so they follow the view's lifetime and not
        // the retained fragment's.
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.loginUserState, loginObserver)
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.settingsState, settingsObserver)
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.forgotPasswordState, navigationObserver)
        viewModelLogin.checkLastUserLogged()
        viewModelLogin.selectOrganization(viewModelLogin.serverUrl)

        return binding.root
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while viewLifecycleOwner can still be read.
        viewModelLogin.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Login_Step_2")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Only a blank user is rejected here; an empty password is still sent. isSeller and
            // loginEmailPassword are fixed values passed to loginUser on every attempt.
            loginButton.setOnClickListener {
                val user = emailInput.text.toString()
                val userPass = passwordInput.text.toString()
                val isSeller = true
                val loginEmailPassword = false
                if (user.isNotBlank()) {
                    // The coroutine switches straight to Main, so the request is built and
                    // loginUser is called on the main thread.
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        withContext(Dispatchers.Main) {
                            val request = LoginUserRequest(
                                "AxPic",
                                viewModelLogin.serverUrl,
                                viewModelLogin.deviceId,
                                user,
                                userPass
                            )
                            viewModelLogin.loginUser(request, isSeller, loginEmailPassword)
                        }
                    }
                } else {
                    showErrorDialog(
                        getString(R.string.validation_failed_title),
                        getString(R.string.login_step2_empty_fields_msg)
                    )
                }
            }
            // With the forgot-password flag on, the email field gets the input-mode toggle and the
            // link calls forgotPassword. That result comes back through navigationObserver as a
            // NavigationState.
            if (FeatureFlags.isForgotPasswordEnabled()) {
                emailInput.setOnTouchListener(
                    PasswordToggleTouchListener(this, this@LoginFragmentStep2)
                )
                forgotPasswordText.setOnClickListener {
                    viewModelLogin.forgotPassword()
                }
            }
            if (FeatureFlags.useAlternateBranding()) {
                showAlternateLogo()
            } else {
                showDefaultLogo()
            }
        }
    }

    /**
     * Cycles the email field through three input modes each time the right-hand icon is pressed.
     * Plain number becomes uppercase text capped at 3 characters, which becomes decimal number
     * capped at 10. Any other type, including the decimal mode, becomes plain number capped at 10.
     * Each switch also changes the password layout's end icon.
     */
    class PasswordToggleTouchListener(
        private val binding: LoginStep2Binding,
        private val step: LoginFragmentStep2
    ) : View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            val currentInputType = binding.emailInput.inputType

            // The icon hit test compares the touch's x within the field against the field's width minus
            // the width of its right-hand compound drawable (index 2 is left, top, right, bottom
            // order).
            val rightDrawableWidth =
                binding.emailInput.compoundDrawables[2].bounds.width()
            val isDrawableTapped =
                event.x >= (binding.emailInput.width - rightDrawableWidth)

            if (isDrawableTapped) {
                // Only ACTION_DOWN switches modes. Other events inside the icon area still return
                // true, so the field does not handle them either.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (currentInputType) {
                        InputType.TYPE_CLASS_NUMBER -> {
                            // Cambiar a texto en mayúsculas
                            binding.emailInput.inputType =
                                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                            binding.emailInput.filters =
                                step.inputFilters(3) // Max 3 caracteres
                            binding.passwordLayout.setEndIconDrawable(R.drawable.ic_baseline_abc_24)
                        }

                        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) -> {
                            // Cambiar a numérico decimal
                            binding.emailInput.inputType =
                                (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            binding.emailInput.filters =
                                step.inputFilters(10) // Max 10 caracteres
                            binding.passwordLayout.setEndIconDrawable(
                                R.drawable.ic_baseline_supervised_user_circle_24
                            )
                        }

                        else -> {
                            // Cambiar a numérico
                            binding.emailInput.inputType = InputType.TYPE_CLASS_NUMBER
                            binding.emailInput.filters =
                                step.inputFilters(10) // Max 10 caracteres
                            binding.passwordLayout.setEndIconDrawable(R.drawable.ic_baseline_123_24)
                        }
                    }
                    // Text typed in the previous mode is cleared, and the keyboard is hidden so it
                    // reopens with the new input type.
                    binding.emailInput.setText("")
                    SystemUtils.hideKeyboard(step.sessionActivity)
                }
                return true
            }
            // Touches outside the icon area return false, so the field keeps its normal touch
            // behaviour.
            return false
        }
    }

}
