/*
 * Holds the nullable ok flag of a reply, which is null when absent.
 */
package com.fenmelor.pic.model.forgotpassword

class ForgotPasswordEnabledResponse(val ok: Boolean? = null)
