/*
 * Exposes three buttons and a client-name text view from one selector layout, each assigned once
 * in the constructor through v. The factories either inflate the layout through inf or wrap an
 * existing view, and pass a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_negociaciones_selector. */
public class ProfilePdvNegociacionesSelectorBinding extends SimpleBinding {
/**
 * No listeners are attached in this class; the three buttons react only to what the owning screen
 * sets on them.
 */
public final android.widget.Button btnAcciones;
public final android.widget.Button btnInversiones;
public final android.widget.Button btnNegociaciones;
public final android.widget.TextView clientName;
public ProfilePdvNegociacionesSelectorBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnAcciones=v(R.id.btn_acciones);
btnInversiones=v(R.id.btn_inversiones);
btnNegociaciones=v(R.id.btn_negociaciones);
clientName=v(R.id.client_name);
}
public static ProfilePdvNegociacionesSelectorBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ProfilePdvNegociacionesSelectorBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ProfilePdvNegociacionesSelectorBinding(null, inf(i, R.layout.fragment_profile_pdv_negociaciones_selector, p, a));}
public static ProfilePdvNegociacionesSelectorBinding bind(View v) {return new ProfilePdvNegociacionesSelectorBinding(null, v);}
}
