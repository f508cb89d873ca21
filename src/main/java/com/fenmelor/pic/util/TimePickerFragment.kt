/*
 * Shows a 24-hour time picker and passes the chosen time to the listener stored by
 * setOnTimeSetListener before the dialog is created.
 */
package com.fenmelor.pic.util

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Time picker dialog; arguments "hour" and "minute" give the starting time.
 */
class TimePickerFragment : DialogFragment() {
    private var onTimeSet: TimePickerDialog.OnTimeSetListener? = null

    fun setOnTimeSetListener(listener: TimePickerDialog.OnTimeSetListener) {
        onTimeSet = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when no arguments were set, and a missing key reads as 0.
        val args = requireArguments()
        return TimePickerDialog(requireContext(), onTimeSet, args.getInt("hour"), args.getInt("minute"), true)
    }
}
