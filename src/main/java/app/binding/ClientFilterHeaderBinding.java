/*
 * Binds the client_filter_header layout without exposing any child views; only the root is held.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout client_filter_header. */
public class ClientFilterHeaderBinding extends SimpleBinding {
public ClientFilterHeaderBinding(androidx.databinding.DataBindingComponent c, View root) {
// No child views are looked up, so the constructor only passes c and root up.
super(c, root);
}
/**
 * Uses a null parent and no attaching.
 */
public static ClientFilterHeaderBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ClientFilterHeaderBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ClientFilterHeaderBinding(null, inf(i, R.layout.client_filter_header, p, a));}
/**
 * Accepts any view, since no ids are resolved.
 */
public static ClientFilterHeaderBinding bind(View v) {return new ClientFilterHeaderBinding(null, v);}
}
