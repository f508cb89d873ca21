/*
 * Exposes the message TextView and the rotating_icon ImageView of layout
 * fragment_update_successful, both set once in the constructor. inflate builds the layout and bind
 * wraps an existing root, both with a null DataBindingComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_update_successful. */
public class FragmentUpdateSuccessfulBinding extends SimpleBinding {
public final android.widget.TextView messageText;
public final android.widget.ImageView rotatingIcon;
public FragmentUpdateSuccessfulBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
messageText=v(R.id.message_text);
rotatingIcon=v(R.id.rotating_icon);
}
public static FragmentUpdateSuccessfulBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentUpdateSuccessfulBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentUpdateSuccessfulBinding(null, inf(i, R.layout.fragment_update_successful, p, a));}
/**
 * Use on a view already inflated from fragment_update_successful. Each call makes a new binding
 * object rather than reusing one.
 */
public static FragmentUpdateSuccessfulBinding bind(View v) {return new FragmentUpdateSuccessfulBinding(null, v);}
}
