/*
 * Drives the authentication code entry. Per-field watchers move focus forward as digits are typed.
 * A countdown timer keeps the resend button locked, reports each remaining second to the fragment
 * and re-enables the button at the end. The remaining seconds live in an IntRef shared with the
 * caller, so its value changes as the timer ticks.
 */
package com.fenmelor.pic.login

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.binding.SendAuthenticationCodeBinding
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import kotlin.jvm.internal.Ref

/** Moves the focus to the next digit field once a digit is typed. */
open class CodeDigitTextWatcher(private val next: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Only a non-empty field moves focus, so deleting a digit leaves focus where it is.
        if (!s.isNullOrEmpty()) next.requestFocus()
    }
}

/**
 * Each watcher targets the following field; none of them targets a field after etCodeDigit6.
 */
class CodeDigit1TextWatcher(binding: SendAuthenticationCodeBinding) : CodeDigitTextWatcher(binding.etCodeDigit2)
class CodeDigit2TextWatcher(binding: SendAuthenticationCodeBinding) : CodeDigitTextWatcher(binding.etCodeDigit3)
class CodeDigit3TextWatcher(binding: SendAuthenticationCodeBinding) : CodeDigitTextWatcher(binding.etCodeDigit4)
class CodeDigit4TextWatcher(binding: SendAuthenticationCodeBinding) : CodeDigitTextWatcher(binding.etCodeDigit5)
class CodeDigit5TextWatcher(binding: SendAuthenticationCodeBinding) : CodeDigitTextWatcher(binding.etCodeDigit6)

/**
 * Counts timeToUnlock seconds down on the progress indicator; at the end the resend button is
 * usable again and the indicator hidden.
 */
class CodeCountDownTimer(
    private val timeToUnlock: Ref.IntRef,
    private val fragment: LoginFragmentSendAuthenticationCode,
    private val binding: SendAuthenticationCodeBinding
) : CountDownTimer(timeToUnlock.element * 1000L, 1000L) {

    /**
     * The total was fixed at construction, so 30 seconds gives 30000 ms. Each tick lowers the
     * shared count by one and passes it to the fragment.
     */
    override fun onTick(millisUntilFinished: Long) {
        timeToUnlock.element--
        fragment.setTimerProgress(timeToUnlock.element)
    }

    override fun onFinish() {
        // If the fragment is no longer attached there is no context, and the button is left as it
        // was.
        val context = fragment.context ?: return
        binding.btnResend.isEnabled = true
        binding.btnResendContainer.setBackgroundColor(ColorUtil.getColor(context, R.color.accent))
        binding.btnResend.setTextColor(ColorUtil.getColor(context, R.color.white))
        binding.cpiTimeToEnableButton.visibility = View.INVISIBLE
    }
}
