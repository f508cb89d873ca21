/*
 * Holds typed references to the views of the dialog_checkin layout, found by ID under one root
 * view. inflate builds the layout without attaching it, adds it to the parent when asked, then
 * passes the root to bind. bind looks up the children one at a time and builds a binding only when
 * every required view is found. The first missing view ends the lookup and throws
 * NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogCheckinBinding {

    public final MaterialButton btnCheckin;

    public final TextView btnSalir;

    public final CardView cardView2;

    public final ImageView imgClose;

    public final ImageView imgInfo;

    public final View rootView;

    public final TextView txtMessage;

    public final TextView txtTitle;

    /**
     * Stores views that have already been resolved, with no null checks of its own, so bind is the
     * path that enforces the required views.
     */
    public DialogCheckinBinding(View rootView, MaterialButton btnCheckin, TextView btnSalir, CardView cardView2, ImageView imgClose, ImageView imgInfo, TextView txtMessage, TextView txtTitle) {
        this.rootView = rootView;
        this.btnCheckin = btnCheckin;
        this.btnSalir = btnSalir;
        this.cardView2 = cardView2;
        this.imgClose = imgClose;
        this.imgInfo = imgInfo;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    public static DialogCheckinBinding bind(View view) {
        // id is reassigned before each required lookup, so when one fails it still holds that
        // view's ID for the exception message.
        int id = R.id.btn_checkin;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.btn_salir;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // cardView2 is optional and not checked for null
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardView2);
                id = R.id.img_close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.img_info;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.txt_message;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.txt_title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                // Reached only when all six required lookups succeeded; cardView
                                // may still be null at this point.
                                return new DialogCheckinBinding(view, materialButton, textView, cardView, imageView, imageView2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // For example, if img_info is absent, id still holds R.id.img_info and the message ends
        // with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogCheckinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root by hand means the inflated layout itself is
        // returned, not the parent; parent must be non-null when attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.dialog_checkin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so a missing child throws here in both
        // cases.
        return bind(root);
    }

    public View getRoot() {
        return this.rootView;
    }
}
