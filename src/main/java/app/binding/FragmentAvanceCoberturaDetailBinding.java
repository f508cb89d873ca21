/*
 * Provides a binding for fragment_avance_cobertura_detail that declares no view fields, only the
 * constructor and the inflate and bind factories, all with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_cobertura_detail. */
public class FragmentAvanceCoberturaDetailBinding extends SimpleBinding {
public FragmentAvanceCoberturaDetailBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static FragmentAvanceCoberturaDetailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Both inflate overloads end here; the one-argument form passes null and false.
 */
public static FragmentAvanceCoberturaDetailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentAvanceCoberturaDetailBinding(null, inf(i, R.layout.fragment_avance_cobertura_detail, p, a));}
public static FragmentAvanceCoberturaDetailBinding bind(View v) {return new FragmentAvanceCoberturaDetailBinding(null, v);}
}
