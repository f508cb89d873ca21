package com.fenmelor.pic.model.adapter.login

/** Body of api/Login/organization: the application, the organisation (licence) and its code. */
class LoginOrganizationRequest(val application: String, val license: String, val orgCode: String)

/** Body of api/Login/user: the application, the organisation's server and device, the user and the PIN (key). */
class LoginUserRequest(
    val application: String,
    val server: String,
    val device: String,
    val user: String,
    val key: String
)

/** Body of api/Login/GenerateNewPin: the stored key, validation token and e-mail of the pending sign-in. */
class LoginGenerateNewPinRequest(val key: String, val validationToken: String, val email: String)

/** Body of api/Login/ValidatePin: as LoginGenerateNewPinRequest plus the 6-digit code and the application. */
class LoginValidatePinRequest(
    val key: String,
    val validationToken: String,
    val email: String,
    val pin: String,
    val application: String
)
