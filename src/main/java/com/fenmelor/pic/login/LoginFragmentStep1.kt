/*
 * Runs the first login step: it reads a username and password, rejects blank input and keeps the
 * credentials in the activity-scoped LoginViewModel. When Play Services is available, a click
 * first fetches Firebase Remote Config, picks a normal or test orders server URL, saves it, and
 * only then asks the view model to log in; otherwise it logs in at once. Results arrive through
 * eventObserver, which posts navigation or error dialogs to the main thread after 100 ms.
 * serverUrl, testServerUrl and testTenant are written by applyRemoteConfig and read by
 * performLogin. binding and viewModelLogin are lateinit and set in onCreateView, so everything
 * else needs that call first.
 */
package com.fenmelor.pic.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.LoginFragmentStep1Binding
import observer.ResultObserver
import app.result.AppPreferences
import app.session.SessionActivity
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.UserUseCaseResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.adapter.login.LoginOrganizationRequest
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SystemUtils
import com.fenmelor.pic.util.enums.HttpErrorType
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showFragmentDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject

class LoginFragmentStep1 : BaseLoadingFragment() {
    /**
     * Obtained with requireActivity() as owner, so email, password and usernameSaved written here
     * persist on the activity's view model.
     */
    lateinit var viewModelLogin: LoginViewModel
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: LoginFragmentStep1Binding

    /**
     * Assigned in onCreateView; while it is null the post* helpers, scheduleNavigateToStep2 and
     * fetchRemoteConfig do nothing.
     */
    var sessionActivity: SessionActivity? = null

    /**
     * Recomputed on every onStart and read by onLoginClick to choose between the remote-config
     * path and the direct login.
     */
    var playServicesAvailable: Boolean = false
    var testTenant: Boolean = false
    /**
     * Both URLs start from the same resource string, so if remote config is never applied the
     * choice in performLogin makes no difference.
     */
    var serverUrl: String = MyApp.getInstance().getString(R.string.company_server_url)
    var testServerUrl = MyApp.getInstance().getString(R.string.company_server_url)

    /**
     * Reacts to loginState; every branch except TimeoutResult defers its UI work by 100 ms through
     * a main-looper Handler.
     */
    val eventObserver = ResultObserver<UserUseCaseResult> { event ->
        when (event) {
            is UserUseCaseResult.OrganizationUseCaseResult -> {
                // A false success is stored too, and navigateToStep2 then stays on this screen
                // without showing any message.
                viewModelLogin.usernameSaved = event.success
                val mainLooper = Looper.getMainLooper()

                Handler(mainLooper).postDelayed({
                    scheduleNavigateToStep2()
                }, 100)
            }
            is UserUseCaseResult.ErrorResult -> {
                val msgError: String? = event.exceptionErrorMessage
                val titleError: String = getString(R.string.exception_error_title)

                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).postDelayed({
                    postErrorDialog(binding, msgError, titleError)
                }, 100)

            }
            is UserUseCaseResult.HttpErrorResult -> {
                val code: Int = event.errorCode
                // The when below assigns both vals in each of its three branches, so it has to
                // cover every HttpErrorType that mapHttpError can return.
                val errorType: HttpErrorType = viewModelLogin.mapHttpError(code)

                val titleError: String
                val msgError: String
                when (errorType) {
                    HttpErrorType.INVALID_LICENSE -> {
                        titleError = getString(R.string.licencia_invalida)
                        msgError = getString(R.string.licencia_invalida_msg)
                    }
                    HttpErrorType.SERVER_ERROR -> {
                        titleError = getString(R.string.server_error)
                        msgError = getString(R.string.error_dialog_connection_server_msg)
                    }
                    HttpErrorType.CONNECTION_FAILED -> {
                        titleError = getString(R.string.error_dialog_connection_title)
                        msgError = getString(R.string.error_dialog_connection_msg)
                    }
                }

                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).postDelayed({
                    postHttpErrorDialog(binding, titleError, msgError)
                }, 100)
            }
            is UserUseCaseResult.TimeoutResult -> {
                // A timeout shows no dialog; it leaves the button disabled and the progress text
                // visible until a later error result re-enables them.
                SystemUtils.hideKeyboard(sessionActivity)

                binding.tvLoginStep1Button.isEnabled = false
                binding.tvLoginStep1Connecting.visibility = View.VISIBLE
                binding.tvLoginStep1Connecting.text = getString(R.string.login_conectando_msg_progress)
                binding.pbLoginStep1.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun showAlternateLogo() {
        binding.imgLogo.setImageResource(R.drawable.ic_masuno)
        binding.tvVersionName.visibility = View.VISIBLE
    }

    /**
     * On success the login waits for activate() so that applyRemoteConfig reads the fresh values,
     * and the return stops a second login; on failure the login still goes ahead with the current
     * URLs and testTenant.
     */
    private fun onConfigFetchComplete(remoteConfig: FirebaseRemoteConfig, organization: String, task: Task<Void>) {
        if (task.isSuccessful) {
            remoteConfig.activate().addOnCompleteListener {
                // Luego de realizar el fetch, se obtienen los valores actualizados
                applyRemoteConfig(organization)
                performLogin(serverUrl, testServerUrl, testTenant)
            }
            return
        } else {
            AppLogger.instance.logInfo("FIREBASE", "Error fetching config")
        }
        performLogin(serverUrl, testServerUrl, testTenant)

    }

    /**
     * Only logs; the complete listener also runs for a failed task, so the login is still started
     * from onConfigFetchComplete.
     */
    private fun onConfigFetchFailed(exception: Exception) {
        AppLogger.instance.logInfo("FIREBASE", exception.message ?: "Error fetching config")
    }

    private fun recreateActivity() {
        sessionActivity?.recreate()
    }

    private fun onLoginClick(binding: LoginFragmentStep1Binding, view: View) {
        SystemUtils.hideKeyboard(sessionActivity)

        val username = binding.editLoginStep1UsernameText.text.toString().trim()
        val password =  binding.editLoginStep1PasswordText.text.toString().trim()

        // Both values are trimmed first, so input made only of spaces counts as empty.
        if (username.isBlank() || password.isBlank()) {
            val title = getString(R.string.validation_failed_title)
            val message = getString(R.string.login_step1_empty_fields_msg)

            showWarningDialog(title, message)
        } else {
            viewModelLogin.email = username
            viewModelLogin.password = password

            if (playServicesAvailable) {
                fetchRemoteConfig(username)
            } else {
                // Without remote config the orders server URL is not set here, so whatever
                // AppPreferences already holds is used.
                val loginOrganizationRequest = LoginOrganizationRequest("AxPic", username, password)
                viewModelLogin.loginOrganization(loginOrganizationRequest)
            }
        }
    }

    // Lógica UI

    private fun scheduleNavigateToStep2() {
        sessionActivity?.runOnUiThread {
            navigateToStep2()
        }
    }

    private fun navigateToStep2() {
        // Navigation depends on the success flag stored by eventObserver, not on the event itself.
        if (viewModelLogin.usernameSaved) {
            clearFields()

            // Clearing the fields before navigating keeps the password out of the view if the user
            // comes back to this step.
            val action = Step1Directions.actionWithDownload(true)
            navigate(action)
        }
    }

    private fun postErrorDialog(binding: LoginFragmentStep1Binding, msgError: String?, titleError: String) {
        sessionActivity?.runOnUiThread {
            showErrorDialog(binding, msgError, titleError)
        }
    }

    private fun showErrorDialog(binding: LoginFragmentStep1Binding, msgError: String?, titleError: String) {
        binding.tvLoginStep1Button.isEnabled = true
        binding.pbLoginStep1.visibility = View.INVISIBLE
        binding.tvLoginStep1Connecting.visibility = View.INVISIBLE

        // With a null message only the button and progress indicators are reset and no dialog
        // appears.
        if (msgError != null) {
            showWarningDialog(titleError, msgError)
        }
    }

    private fun postHttpErrorDialog(binding: LoginFragmentStep1Binding, titleError: String, msgError: String) {
        sessionActivity?.runOnUiThread {
            showHttpErrorDialog(binding, titleError, msgError)
        }
    }

    private fun showHttpErrorDialog(binding: LoginFragmentStep1Binding, titleError: String, msgError: String) {
        binding.tvLoginStep1Button.isEnabled = true
        binding.pbLoginStep1.visibility = View.INVISIBLE
        binding.tvLoginStep1Connecting.visibility = View.INVISIBLE

        showWarningDialog(titleError, msgError)
    }


    private fun showWarningDialog(title: String, message: String) {
        val confirmButton = getString(R.string.accept)
        showFragmentDialog(title, message, confirmButton, 0, R.drawable.ic_dialog_warning)
    }

    private fun clearFields() {
        binding.editLoginStep1UsernameText.setText("")
        binding.editLoginStep1PasswordText.setText("")
    }

    private fun showDefaultLogo() {
        binding.imgLogo.setImageResource(R.drawable.ic_axum)
        binding.tvVersionName.visibility = View.GONE
        binding.imgSecondaryLogo.visibility = View.INVISIBLE
    }

    //Firebase
    fun fetchRemoteConfig(organization: String) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(20)
                .build();
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val localActivity = sessionActivity ?: return
        remoteConfig.fetch(0)
                .addOnCompleteListener(localActivity) {
                    task -> onConfigFetchComplete(remoteConfig, organization, task)
                }
                .addOnFailureListener { exception ->
                    onConfigFetchFailed(exception)
                }
    }
    /**
     * The chosen URL is saved before the request is built, and email and password come from the
     * view model values that onLoginClick set.
     */
    fun performLogin(serverUrl: String, testServerUrl: String, testTenant: Boolean) {
        if (testTenant) {
            AppPreferences.setOrdersServerUrl(MyApp.getInstance(), testServerUrl)
        } else {
            AppPreferences.setOrdersServerUrl(MyApp.getInstance(), serverUrl)
        }

        val email = viewModelLogin.email
        val password = viewModelLogin.password
        val loginOrganizationRequest = LoginOrganizationRequest("AxPic", email, password)
        viewModelLogin.loginOrganization(loginOrganizationRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1001 is the request code passed to getErrorDialog in checkPlayServices; cancelling that
        // dialog only shows a toast.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(requireContext(),
                        getString(R.string.login_google_play_service_not_found),
                        Toast.LENGTH_LONG).show()
            }
        } else {
            return super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionActivity?.runOnUiThread {
            recreateActivity()
        }

        // The fragment instance is retained across configuration changes.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModelLogin = ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel::class.java)

        sessionActivity = getActivity() as SessionActivity?
        binding = LoginFragmentStep1Binding.inflate(inflater, container, false)
        binding.viewModel = viewModelLogin

        // The observer is tied to the view lifecycle and removed in onDestroyView.
        viewModelLogin.observeState(viewLifecycleOwner, viewModelLogin.loginState, eventObserver)

        return binding.root
    }

    override fun onDestroyView() {
        // Stop observing the view model for this view
        viewModelLogin.unobserveAll(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onResume() {
        // Track screen
        AppLogger.instance.logScreenView(this.requireContext(), "Login_Step_1")

        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // When Play Services is missing but resolvable, checkPlayServices shows its dialog again
        // on every start.
        playServicesAvailable = checkPlayServices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvLoginStep1Button.setOnClickListener { onLoginClick(binding, it) }

        if (FeatureFlags.DeviceInfo.usesAlternateBranding()) {
            showAlternateLogo()
        } else {
            showDefaultLogo()
        }
    }

    // Funciones auxiliares

    fun applyRemoteConfig(organization: String) {
        try {
            val config = FirebaseRemoteConfig.getInstance()

            serverUrl = config.getString("pedidos_url_server")
            testServerUrl = config.getString("pedidos_url_server_test")
            val tenants = config.getString("tenants_test")
            var splittedTenants = tenants.split(";".toRegex()).toTypedArray()

            testTenant = false
            for (tenant in splittedTenants) {
                if (tenant.equals(organization, ignoreCase = true)) {
                    testTenant = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; for a user-resolvable error it also shows
     * the system dialog that reports back with request code 1001.
     */
    fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val resultCode = googleAPI.isGooglePlayServicesAvailable(requireContext())
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(resultCode)) {
                val dialog = googleAPI.getErrorDialog(requireActivity(), resultCode, 1001)
                dialog?.show()
            }
            return false
        }
        return true
    }

    companion object
}
