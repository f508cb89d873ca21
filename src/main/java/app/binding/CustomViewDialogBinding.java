/*
 * Holds six views of one dialog layout as public final fields: a close button, a LinearLayout
 * container, an icon and three TextViews. Each field is assigned once in the constructor by
 * passing its id to v. Every inflate and bind route uses a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_custom_view. */
public class CustomViewDialogBinding extends SimpleBinding {
public final android.widget.Button closeButton;
/**
 * Typed as a LinearLayout, so callers can add child views to it directly.
 */
public final android.widget.LinearLayout contentStub;
public final android.widget.ImageView iconImageView;
public final android.widget.TextView linkTextView;
public final android.widget.TextView messageTextView;
public final android.widget.TextView titleTextView;
public CustomViewDialogBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
closeButton=v(R.id.close_button);
contentStub=v(R.id.content_stub);
iconImageView=v(R.id.icon_image_view);
linkTextView=v(R.id.link_text_view);
messageTextView=v(R.id.message_text_view);
titleTextView=v(R.id.title_text_view);
}
public static CustomViewDialogBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CustomViewDialogBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CustomViewDialogBinding(null, inf(i, R.layout.dialog_custom_view, p, a));}
public static CustomViewDialogBinding bind(View v) {return new CustomViewDialogBinding(null, v);}
}
