package com.fenmelor.pic.util.enums

/** Sign-in failures as shown to the user. */
enum class HttpErrorType { INVALID_LICENSE, SERVER_ERROR, CONNECTION_FAILED }
