package com.fenmelor.pic.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker dialog. It opens on the "year", "month" (0-based) and "day" arguments, today for
 * any one missing, and hands the chosen date to the listener set with setListener.
 */
public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new DatePickerDialog(requireContext(), listener,
                args.getInt("year", today.get(Calendar.YEAR)),
                args.getInt("month", today.get(Calendar.MONTH)),
                args.getInt("day", today.get(Calendar.DAY_OF_MONTH)));
    }
}
