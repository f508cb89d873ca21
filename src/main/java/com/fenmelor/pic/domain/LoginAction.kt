/*
 * Login requests as sealed subclasses; each carries the CoroutineScope and CoroutineDispatcher to
 * run on plus its own input. These are plain classes, not data classes, so two actions with equal
 * fields are not equal.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.adapter.login.LoginOrganizationRequest
import com.fenmelor.pic.model.adapter.login.LoginUserRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class LoginAction {

    class LoginOrganization(
        val coroutineScope: CoroutineScope,
        val dispatcherProvider: CoroutineDispatcher,
        val loginOrganizationRequest: LoginOrganizationRequest
    ) : LoginAction()

    /**
     * LoginUser and LoginCredentials share pushOn and offlineMode; one takes a request object, the
     * other a raw username and password.
     */
    class LoginUser(
        val coroutineScope: CoroutineScope,
        val dispatcherProvider: CoroutineDispatcher,
        val loginUserRequest: LoginUserRequest,
        val pushOn: Boolean,
        val offlineMode: Boolean
    ) : LoginAction()

    class LoginCredentials(
        val coroutineScope: CoroutineScope,
        val dispatcherProvider: CoroutineDispatcher,
        val username: String,
        val password: String,
        val pushOn: Boolean,
        val offlineMode: Boolean
    ) : LoginAction()

    class AuthenticationCodeSubmit(
        val coroutineScope: CoroutineScope,
        val dispatcherProvider: CoroutineDispatcher,
        val authenticationCode: String,
    ) : LoginAction()

    /**
     * Carries only the scope and dispatcher, with no input.
     */
    class LoginInit(
        val coroutineScope: CoroutineScope,
        val dispatcherProvider: CoroutineDispatcher,
    ) : LoginAction()


}
