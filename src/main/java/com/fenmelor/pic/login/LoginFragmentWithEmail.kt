/*
 * Runs an email-and-password login screen: it checks the typed fields, asks the activity-scoped
 * LoginViewModel to log in, and reacts to two observed states, the login result and the settings
 * download. A login result either shows the connecting state, shows an error dialog, opens the
 * role-change screen when the biometric flag is set, or completes the session when the
 * keep-session flag is set. Completing the session saves the license, schedules a token refresh
 * and calls loadSettings, whose result then leads to the update screen or to an error. Most
 * results are handled after a 100 ms main-thread delay and then through host.runOnUiThread, so
 * nothing happens while host is null.
 */
package com.fenmelor.pic.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.LoginWithEmailBinding
import app.session.SessionActivity
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.BooleanFlagState
import com.fenmelor.pic.domain.UserUseCaseResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.JobUtils
import com.fenmelor.pic.util.SystemUtils
import com.fenmelor.pic.util.enums.HttpErrorType
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showFragmentDialog
import observer.ResultObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A simple [Fragment] subclass.
 */

class LoginFragmentWithEmail : BaseLoadingFragment() {

    /**
     * Obtained from the activity's ViewModelProvider in onCreateView, so it outlives this view and
     * is the instance other fragments of the same activity get; it must be set before any observer
     * or click handler runs.
     */
    private lateinit var viewModelLogin :LoginViewModel
    lateinit var binding: LoginWithEmailBinding
    /**
     * Set in onCreateView; every runOnUiThread call is skipped while it is null, so results that
     * arrive then leave the screen unchanged.
     */
    private var host: SessionActivity? = null
    /**
     * Read from the "isSeller" argument in onCreateView and passed unchanged to
     * loginWithCredentials.
     */
    var isSeller = false
        private set
    /**
     * Always true; sent as the last argument of loginWithCredentials.
     */
    private  val rememberLogin = true

    private val settingsObserver = ResultObserver<BooleanFlagState> { onSettingsEvent(it) }
    /**
     * Inactive only changes the progress text; for FlagPair only flagFirst is used, and it is
     * handled 100 ms later on the main looper.
     */
    private fun onSettingsEvent(event: BooleanFlagState) {
        when (event) {
            is BooleanFlagState.Inactive -> binding.progressText.text = getString(R.string.login_downloading_settings_msg_progress)
            is BooleanFlagState.FlagPair -> {
                val result =  event.flagFirst
                Handler(Looper.getMainLooper()).postDelayed({
                            onSettingsResult(result)
                }, 100)
            }
        }
    }

    /**
     * Returns null without doing anything when host is null; otherwise it runs the branch on the
     * activity's UI thread.
     */
    private fun onSettingsResult(result: Boolean) = host?.runOnUiThread {
        if (result) {
            clearInputs()
            // The saved license user is the two values joined by a pipe, for example serverUrl
            // "srv" and setupTelephone "555" give "srv|555".
            val user = viewModelLogin.serverUrl + "|" + viewModelLogin.setupTelephone
            MyApp.saveLicense(user, viewModelLogin.sessionKey)
            FirebaseHelper.registerSession(requireContext(), viewModelLogin.accessToken)
            MyApp.setActivityCount(0)
            val lastUser = viewModelLogin.lastUserLogged
            // The stored last user is cleared right after being read, so only the local copy is
            // compared below.
            viewModelLogin.saveLastUserLogged("")
            var keepData = false
            // An empty last user keeps keepData false; otherwise the match ignores case, so "Ab1"
            // against "aB1" gives true.
            if (lastUser.isNotEmpty()) keepData = lastUser.equals(viewModelLogin.refreshToken, ignoreCase = true)
            val action = LoginWithEmailDirections.actionToUpdate("LoginFragment")
                    .setKeepData(keepData)
            navigate(action)
        } else {
            // On a failed settings download the button, spinner and text go back to the idle state
            // before the dialog shows.
            binding.loginButton.isEnabled = true // Habilita botón
            binding.progressBar.visibility = View.INVISIBLE // Oculta indicador de progreso
            binding.progressText.visibility = View.INVISIBLE // Oculta texto de progreso
            val titleError = getString(R.string.exception_error_title)
            val msgError = getString(R.string.error_descarga_setting_msg)
            showErrorDialog(titleError, msgError)
        }
    }

    private val loginObserver = ResultObserver<UserUseCaseResult> { handleLoginEvent(it) }
    /**
     * Each result apart from TimeoutResult is acted on 100 ms later; error strings are resolved
     * now, while the fragment is attached, and only the dialog is delayed.
     */
    private fun handleLoginEvent(event: UserUseCaseResult) {
        when(event) {
            is UserUseCaseResult.TimeoutResult-> {
                // Oculta el teclado
                SystemUtils.hideKeyboard(host)
                binding.loginButton.isEnabled = false // Deshabilita botón
                binding.progressText.visibility = View.VISIBLE // Muestra texto progreso
                binding.progressText.text = getString(R.string.login_conectando_msg_progress) // Cambia texto
                binding.progressBar.visibility = View.VISIBLE // Muestra indicador progreso
            }
            is UserUseCaseResult.UserAccountUseCaseResult -> {
                // The success flag is stored as the biometric flag, which navigateToRoleChange
                // checks before leaving the screen.
                viewModelLogin.setBiometricEnabled(event.success)
                Handler(Looper.getMainLooper()).postDelayed({
                    onRoleChangeRequested(event)
                }, 100)
            }
            is UserUseCaseResult.TokenUseCaseResult ->{
                // The success flag is stored as the keep-session flag, which completeSession
                // checks before doing anything.
                viewModelLogin.setKeepSession(event.success)
                Handler(Looper.getMainLooper()).postDelayed({
                    navigateToRoleCheck()
                }, 100)
            }
            is UserUseCaseResult.PendingResult -> {
                val titleError = getString(R.string.invalid_user)
                val msgError = getString(R.string.invalid_credentials_seller_msg)
                Handler(Looper.getMainLooper()).postDelayed({
                    showInvalidCredentialsError(titleError,msgError)
                }, 100)
            }
            is UserUseCaseResult.CancelledResult -> {
                val titleError = getString(R.string.invalid_user)
                val msgError = getString(R.string.invalid_credentials_non_seller_msg)
                Handler(Looper.getMainLooper()).postDelayed({
                        showNonSellerError(titleError, msgError)
                }, 100)
            }
            is UserUseCaseResult.NoDataResult -> {
                val titleError = getString(R.string.disabled_user)
                val msgError = getString(R.string.disabled_user_account_msg)
                Handler(Looper.getMainLooper()).postDelayed({
                    showDisabledUserError(titleError, msgError)
                }, 100)
            }
            is UserUseCaseResult.ErrorResult -> {
                val msgError  = event.exceptionErrorMessage
                val titleError = getString(R.string.exception_error_title)
                Handler(Looper.getMainLooper()).postDelayed({
                    showExceptionError(msgError,titleError) },100)
            }
            is UserUseCaseResult.HttpErrorResult -> {
                // The view model turns the raw code into one of three types, and each branch below
                // assigns both lateinit locals before the delayed dialog reads them.
                val errorType = viewModelLogin.mapHttpError(event.errorCode)
                lateinit var titleError :String
                lateinit var msgError : String
                when(errorType) {
                    HttpErrorType.INVALID_LICENSE -> {
                        titleError = getString(R.string.invalid_user)
                        msgError = getString(R.string.invalid_user_account_msg)
                    }
                    HttpErrorType.SERVER_ERROR -> {
                        titleError =  getString(R.string.server_error)
                        msgError = getString(R.string.error_dialog_connection_server_msg)
                    }
                    HttpErrorType.CONNECTION_FAILED -> {
                        titleError = getString(R.string.error_dialog_connection_title)
                        msgError = getString(R.string.error_dialog_connection_msg)
                    }
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    showHttpError(titleError,msgError)
                },100)
            }
            else -> {}
        }
    }

    /**
     * Runs completeSession on the UI thread, which loads settings and so leads to onSettingsEvent.
     */
    private fun navigateToRoleCheck(){
        host?.runOnUiThread { completeSession() }
    }

    private fun showNonSellerError(titleError: String, msgError: String) {
     host?.runOnUiThread{showNonSellerErrorOnUi(titleError, msgError) }
    }

    /**
     * Like the other error helpers, it restores the idle UI so the user can try again, then shows
     * the dialog.
     */
    private fun showNonSellerErrorOnUi(titleError : String, msgError : String) {
        binding.loginButton.isEnabled = true // Habilita botón
        binding.progressBar.visibility = View.INVISIBLE // Oculta indicador de progreso
        binding.progressText.visibility = View.INVISIBLE // Oculta texto de progreso
        showErrorDialog(titleError, msgError)
    }

    private fun showDisabledUserError(titleError: String, msgError: String) {
            host?.runOnUiThread{showDisabledUserErrorOnUi(titleError, msgError) }
    }

    private fun showDisabledUserErrorOnUi(titleError : String, msgError : String) {
        binding.loginButton.isEnabled = true // Habilita botón
        binding.progressBar.visibility = View.INVISIBLE // Oculta indicador de progreso
        binding.progressText.visibility = View.INVISIBLE // Oculta texto de progreso
        showErrorDialog(titleError, msgError)
    }

    private fun showExceptionError(message: String?, titleError: String) {
        host?.runOnUiThread{showExceptionErrorOnUi(message, titleError) }
    }

    /**
     * A null message restores the idle UI but shows no dialog.
     */
    private fun showExceptionErrorOnUi(message: String?, titleError : String) {
        binding.loginButton.isEnabled = true // Habilita botón
        binding.progressBar.visibility = View.INVISIBLE // Oculta indicador de progreso
        binding.progressText.visibility = View.INVISIBLE // Oculta texto de progreso
        message?.let { showErrorDialog(titleError, it) }
    }

    private fun showHttpError(titleError: String, msgError: String) {
        host?.runOnUiThread{showHttpErrorOnUi(titleError, msgError) }
    }

    private fun showHttpErrorOnUi(titleError : String, msgError : String) {
        binding.loginButton.isEnabled = true // Habilita botón
        binding.progressBar.visibility = View.INVISIBLE // Oculta indicador de progreso
        binding.progressText.visibility = View.INVISIBLE // Oculta texto de progreso
        showErrorDialog(titleError,  msgError)
    }

    private fun onRoleChangeRequested(event: UserUseCaseResult) {
        host?.runOnUiThread{navigateToRoleChange(event)}
    }

    /**
     * When the biometric flag is false nothing happens, and the button stays disabled from the
     * connecting state. The cast succeeds because the only caller passes the
     * UserAccountUseCaseResult it received.
     */
    private fun navigateToRoleChange(resultEvent: UserUseCaseResult){
        if (viewModelLogin.isBiometricEnabled)  {
        clearInputs()
        val accountEvent  = resultEvent as UserUseCaseResult.UserAccountUseCaseResult
        val action = LoginWithEmailDirections.actionToRoleChange(accountEvent.email,accountEvent.password)
            navigate(action)
        }

    }

    /**
     * Does nothing unless the keep-session flag is set. Otherwise it saves the license as
     * "serverUrl|-", checks and syncs it, schedules the token refresh on the IO dispatcher, and
     * calls loadSettings, whose result returns through settingsObserver.
     */
    private fun completeSession() {

        if(viewModelLogin.isKeepSession) {
            val server = viewModelLogin.serverUrl + "|-"
            MyApp.saveLicense(server, viewModelLogin.sessionKey) // Guarda licencia
            MyApp.getInstance().licenseManager.checkLicense(requireContext())
            MyApp.getInstance().licenseManager.syncAll()
            // This scope is not bound to the fragment lifecycle, so the scheduling call runs even
            // if the view is gone.
            CoroutineScope(Dispatchers.IO + SupervisorJob())
                .launch {
                    JobUtils.scheduleRefreshToken(requireContext()) }
            viewModelLogin.loadSettings()
        }
    }

    private fun showInvalidCredentialsError(titleError: String, msgError: String) {
        host?.runOnUiThread{showInvalidCredentialsErrorOnUi(titleError, msgError) }
    }
    private fun showInvalidCredentialsErrorOnUi(titleError : String, msgError : String) {
        binding.loginButton.isEnabled = true // Habilita botón
        binding.progressBar.visibility = View.INVISIBLE // Oculta indicador de progreso
        binding.progressText.visibility = View.INVISIBLE // Oculta texto de progreso
        showErrorDialog(titleError, msgError)
    }

    private fun setListeners() { // Activa escuchadores de clicks
        // Mostrar contraseña al presionar botón con ojo en el edittext
        binding.passwordEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Only touches on the rightmost strip, as wide as the end drawable (index 2),
                // toggle visibility: a 600 px field with a 48 px icon reacts for x ≥ 552.
                if (event.x >= binding.passwordEditText.width - binding.passwordEditText.compoundDrawables[2].bounds.width()) {
                    // The password is shown only while the finger is down; on release the password
                    // input type comes back.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    // Touches on the icon are consumed; touches elsewhere go to the normal editing
                    // behavior.
                    return true
                }
                return false
            }
        })
        binding.loginButton.setOnClickListener { view: View -> onLoginClicked(view) }
    }

    /**
     * Both fields are trimmed, then checked in order, empty first and then email format; the first
     * failure shows a dialog and no login is sent.
     */
    private fun onLoginClicked(view: View?) {
        SystemUtils.hideKeyboard(host) // Oculta el teclado
        val email = binding.emailEditText.text.toString().trim()
        val password = binding.passwordEditText.text.toString().trim()

        // 🔹 Si alguno de los campos está vacío, muestra error de validación
        if (email.isBlank() || password.isBlank()) {
            val titleError = getString(R.string.validation_failed_title)
            val msgError = getString(R.string.login_with_email_empty_fields_msg)
            showErrorDialog(titleError, msgError)
            return  // Sale de la función para evitar ejecutar login
        }

        // 🔹 Si el email no es válido, muestra error de formato
        if (!viewModelLogin.isValidEmail(email)) {
            val titleError = getString(R.string.validation_failed_title)
            val msgError = getString(R.string.invalid_email_msg)
            showErrorDialog(titleError, msgError)
            return  // Sale de la función para evitar ejecutar login
        }

        // The call is moved back to the main dispatcher because the view model updates LiveData.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                withContext(Dispatchers.Main){ //Required by LiveData
                    viewModelLogin.loginWithCredentials(email,password,isSeller,rememberLogin)
                }
            }
    }


    /**
     * The brand check picks the logo; the Axum path also hides the Masuno logo and leaves the Axum
     * view invisible.
     */
    private fun updateLogo() {
        if (FeatureFlags.DeviceInfo.isMasunoBrand()) showMasunoLogo() else showAxumLogo()
    }

    private fun showAxumLogo() {
        binding.logoImage.setImageResource(R.drawable.ic_axum)
        binding.masunoLogo.visibility = View.GONE
        binding.axumLogoView.visibility = View.INVISIBLE
    }

    private fun showMasunoLogo() {
        binding.logoImage.setImageResource(R.drawable.ic_masuno)
        binding.masunoLogo.visibility = View.VISIBLE
    }

    companion object {}


    /**
     * Injected and needed by onCreateView to build the activity-scoped view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance when the activity is recreated, so fields such as isSeller stay; the
        // view is still rebuilt.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModel compartido con la actividad
        viewModelLogin = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]

        // Init Binding
        host = activity as SessionActivity?
        binding = LoginWithEmailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModelLogin
        // The "isSeller" argument bundle is required: without arguments the !! throws.
        isSeller = arguments?.getBoolean("isSeller")!!
        // Observers
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.loginUserState, loginObserver)
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.settingsState, settingsObserver)
        // Called after the observers are registered, before the view is returned.
        viewModelLogin.checkLastUserLogged()
        return binding.root
    }

    private fun clearInputs() {
        binding.emailEditText.setText("")
        binding.passwordEditText.setText("")
    }

    override fun onDestroyView(){
        // Observers are removed while viewLifecycleOwner is still valid, which is why this comes
        // before super.
        viewModelLogin.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        // Logs the screen name each time the fragment resumes.
        AppLogger.logScreenView(requireContext(), "Login_With_Email")
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and logo are set after the view exists, because both use the binding created
        // in onCreateView.
        setListeners()
        updateLogo()
    }

    // Muestra diálogo de error.
    private fun showErrorDialog(error: String, msgError: String) {
        // Every login error uses the same warning icon, accept button and "ERROR_LOGIN" tag.
        val btnDismiss = getString(R.string.accept)
        this@LoginFragmentWithEmail.showFragmentDialog(error, msgError, btnDismiss, 0,
            R.drawable.ic_dialog_warning, "ERROR_LOGIN")
    }

}
