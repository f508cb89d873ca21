/*
 * Modal dialog that explains why a location check failed and passes its primary action back to the
 * host activity. newInstance packs the error type, the three relev strings and a distance into
 * arguments, and onCreate unpacks them into fields. onCreateView then picks the message for the
 * error and wires the buttons, and onStart sizes the window. The host is reached through a static
 * callback that onAttach sets and onDetach clears, so every instance of this class shares it.
 */
package com.fenmelor.pic.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.LocationUtils;
import com.google.android.material.button.MaterialButton;

import java.io.Serializable;

public class GeocercaErrorDialogFragment extends DialogFragment {

    /**
     * Host activities implement this to receive the dialog's actions, together with the relev
     * values given to newInstance.
     */
    public interface IGeocercaDialogCallback extends Serializable {
        void onGeocercaDialogAccionPrincipal(Context context, String relevTag, String relevId, String relevItemTitle);

        void onGeocercaDialogAccionSecundaria(Context context, String relevTag, String relevId, String relevItemTitle);

        void onGeocercaDialogClose();
    }

    public String logTag = GeocercaErrorDialogFragment.class.getSimpleName();
    /**
     * Being static, it outlives any single fragment and is overwritten by whichever instance
     * attaches last.
     */
    public static IGeocercaDialogCallback callback;
    public LocationUtils.LocationError locationError;

    public ImageButton closeButton;
    public TextView messageView;
    public TextView secondaryMessage;
    public MaterialButton primaryButton;
    public AppCompatButton secondaryButton;

    /**
     * Fraction of the display width that the dialog window takes, applied in onStart.
     */
    public final double widthRatio = 0.99;
    public String relevTag, relevId, relevItemTitle;
    public int distance;

    /**
     * Creates a new instance of {@link GeocercaErrorDialogFragment}
     * and sets arguments to display on dialog view
     *
     * @param locationError LocationError enum type
     * @return a new {@link GeocercaErrorDialogFragment}
     */
    public static GeocercaErrorDialogFragment newInstance(String _relevTag, String _relevId, String _relevItemTitle, LocationUtils.LocationError locationError, int distance) {
        // Values travel through the arguments Bundle rather than fields, so they are restored when
        // the system recreates the fragment.
        GeocercaErrorDialogFragment fragment = new GeocercaErrorDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("locationError", locationError);
        args.putString("relevTag", _relevTag);
        args.putString("relevId", _relevId);
        args.putString("relevItemTitle", _relevItemTitle);
        args.putInt("distance", distance);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sets the window to widthRatio of the display width, rounded down, with wrap-content height;
     * a 1080-pixel display and a ratio of 0.99 give 1069 pixels.
     */
    private void setDialogWindowWidth(double widthRatio) {
        Window window = getDialog().getWindow();
        Point size = new Point();

        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = (int) (size.x * widthRatio);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement the interface, the cast fails and is only logged,
            // and callback keeps whatever value it already had.
            callback = (IGeocercaDialogCallback) getActivity();
        } catch (ClassCastException e) {
            AppLogger.INSTANCE.logDebug(logTag, "onAttach: " + e.getMessage());
        }
    }

    @Override
    public void onDetach() {
        // The callback is cleared only when it still points at this fragment's activity, so
        // detaching does not wipe a callback that a different activity has since set.
        if (callback == getActivity()) {
            callback = null;
        }
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, locationError stays null and the switch in onCreateView throws, so
        // instances are expected to come from newInstance.
        if (getArguments() != null) {
            locationError = (LocationUtils.LocationError) getArguments().getSerializable("locationError");
            relevTag = getArguments().getString("relevTag");
            relevId = getArguments().getString("relevId");
            relevItemTitle = getArguments().getString("relevItemTitle");
            distance = getArguments().getInt("distance");
        }
    }

    /**
     * Sets view on dialog and handle dialog view widgets actions
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_geocerca_dialog, container, false);
        // Not cancelable: back presses and outside touches are ignored, so the dialog closes only
        // through its buttons.
        this.setCancelable(false);
        // requestFeature must run before the dialog content is shown, which is why it is done
        // while the view is created; the transparent background lets the layout's own shape show.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        messageView = v.findViewById(R.id.tv_geocerca_error_message);
        secondaryMessage = v.findViewById(R.id.tv_geocerca_error_message2);
        primaryButton = v.findViewById(R.id.bt_accion_principal_geocerca_error);
        secondaryButton = v.findViewById(R.id.bt_accion_secundaria_geocerca_error);
        closeButton = v.findViewById(R.id.img_close_geocerca_error);

        // Each error sets one message; a value with no case here leaves messageView with the text
        // from the layout.
        switch (locationError) {
            case GPS_NOT_FOUND:
                messageView.setText(getString(R.string.dialog_location_error_location_not_found));
                break;
            case TIME_OUT:
                messageView.setText(getString(R.string.dialog_location_error_gps_timeout));
                break;
            case GPS_NOT_AVAILABLE:
                messageView.setText(getString(R.string.dialog_location_error_gps_not_available));
                break;
            case MOCK_LOCATION:
                messageView.setText(getString(R.string.dialog_location_error_gps_mock));
                break;
            case OUT_OF_PDV_ZONE:
                // distance fills the format placeholder of this string, and a second line is made
                // visible to explain the out-of-zone case.
                messageView.setText(getString(R.string.dialog_location_error_gps_pdv_out_of_zone_distance_to_pdv, distance));
                secondaryMessage.setVisibility(View.VISIBLE);
                secondaryMessage.setText(getString(R.string.dialog_location_error_gps_pdv_out_of_zone));
                break;
            case NO_COORDINATES_CLIENT:
                messageView.setText(getString(R.string.dialog_location_error_gps_pdv_no_coordinates));
                break;

            case NO_HIGH_GPS_ACTIVATE:
                messageView.setText(getString(R.string.dialog_location_error_gps_no_high_priority));
                secondaryMessage.setVisibility(View.VISIBLE);

                // The whole word becomes a clickable span that opens the system location settings.
                // LinkMovementMethod routes taps to the span, the transparent highlight hides the
                // press color, and updateDrawState drops the underline.
                SpannableString ss = new SpannableString("Configurar");
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                ss.setSpan(clickableSpan, 0, ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                secondaryMessage.setText(ss);
                secondaryMessage.setMovementMethod(LinkMovementMethod.getInstance());
                secondaryMessage.setHighlightColor(Color.TRANSPARENT);


                break;
        };

        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and the callback receives the
                // relev values read in onCreate.
                dismiss();
                callback.onGeocercaDialogAccionPrincipal(getContext(), relevTag, relevId, relevItemTitle);
            }
        });

        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The secondary button and the close icon both just dismiss; neither reaches the
                // callback.
                dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done here, after the dialog window exists, so setLayout replaces the window's
        // default width.
        setDialogWindowWidth(widthRatio);
    }

    /**
     * Static accessors that read, from a given instance, the fields filled in onCreate.
     */
    public static String getRelevItemTitle(GeocercaErrorDialogFragment receiver) {
        return receiver.relevItemTitle;
    }

    public static String getRelevId(GeocercaErrorDialogFragment receiver) {
        return receiver.relevId;
    }

    public static String getRelevTag(GeocercaErrorDialogFragment receiver) {
        return receiver.relevTag;
    }
}
