/*
 * Turns an organization scope state into a one-shot navigation event. A state carrying an
 * organization triggers a remote check, and the returned flag is posted. A plain state posts a
 * fixed redirect address. Both branches launch on the caller's coroutine scope and switch to the
 * caller's dispatcher. Observers receive results only through the inherited live data, each
 * wrapped in Event.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.forgotpassword.ForgotPasswordEnabledResponse
import com.fenmelor.pic.services.AxumAccountsServiceLogin
import com.google.firebase.crashlytics.FirebaseCrashlytics
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.SettingRepository

/**
 * Checks whether the forgot-password feature is enabled, or provides its redirect url,
 * and emits the result on the use case's live data.
 */
class ForgotPasswordUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
    private val axumAccountsServiceLogin: AxumAccountsServiceLogin
) : BaseUseCase<OrganizationScopeState, Event<NavigationState>>() {

    override fun execute(parameters: OrganizationScopeState) {
        // Each branch returns right after launching, so execute does not wait for the result.
        when (parameters) {
            is OrganizationScopeState.WithOrganization -> getForgotPasswordEnabled(parameters)
            is OrganizationScopeState.Plain -> getForgotPasswordRedirect(parameters)
        }
    }

    private suspend fun fetchForgotPasswordEnabled(email: String) {
        val httpResponse = axumAccountsServiceLogin.getForgotPasswordEnabled(email)
        // A non-successful status posts a false flag without reading the body.
        if (httpResponse.isSuccessful) {
            try {
                val res: ForgotPasswordEnabledResponse? = httpResponse.body()
                // A null body or null ok field makes the !! throw. The catch below turns that into
                // Flagged(false), so a missing value still yields one event.
                getLiveData().postValue(
                    Event(
                        NavigationState.Flagged(
                            flag = res?.ok!!
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                getLiveData().postValue(Event(NavigationState.Flagged(flag = false)))
            }
        } else {
            getLiveData().postValue(Event(NavigationState.Flagged(flag = false)))
        }
    }

    fun getForgotPasswordEnabled(parameters: OrganizationScopeState.WithOrganization) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                // The organization string is passed as the email argument of the fetch.
                fetchForgotPasswordEnabled(parameters.organization)
            }
        }
    }

    private suspend fun emitForgotPasswordRedirect() {
        getLiveData().postValue(
            Event(
                NavigationState.OpenUrl(
                    url = forgotPasswordUrl
                )
            )
        )
    }

    fun getForgotPasswordRedirect(parameters: OrganizationScopeState.Plain) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                // No network call is made here; postValue may be called off the main thread, so
                // the dispatcher only chooses where this small step runs.
                emitForgotPasswordRedirect()
            }
        }
    }

    companion object {
        private val tag = ForgotPasswordUseCase::class.java.simpleName
        private const val forgotPasswordUrl = "https://accounts.service.example/Account/ForgotPassword"
    }
}
