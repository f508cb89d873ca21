/*
 * Holds the twelve views of the add_order layout as typed final fields. The constructor fills each
 * field by passing its id to v, and the static factories either inflate the layout through inf or
 * wrap a view that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout add_order. */
public class AddOrderBinding extends SimpleBinding {
public final android.widget.Button btnAceptar;
public final android.widget.Button btnCombos;
public final android.widget.Button btnScan;
public final android.widget.CheckBox cbUnits;
public final android.widget.EditText etDescuento;
public final android.widget.EditText etExtraDiscount;
public final android.widget.EditText etFreeUnits;
public final android.widget.AutoCompleteTextView etSearch;
public final android.widget.EditText etUnits;
public final android.widget.TextView tvArticulo;
public final android.widget.TextView tvPrecio;
public final android.widget.TextView tvTotal;
/**
 * Each field is set exactly once, here, after super has been given the root.
 */
public AddOrderBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnAceptar=v(R.id.btn_aceptar);
btnCombos=v(R.id.btn_combos);
btnScan=v(R.id.btn_scan);
cbUnits=v(R.id.cb_units);
etDescuento=v(R.id.et_descuento);
etExtraDiscount=v(R.id.et_extra_discount);
etFreeUnits=v(R.id.et_free_units);
etSearch=v(R.id.et_search);
etUnits=v(R.id.et_units);
tvArticulo=v(R.id.tv_articulo);
tvPrecio=v(R.id.tv_precio);
tvTotal=v(R.id.tv_total);
}
/**
 * Inflates with no parent and false for attaching, the same as the three-argument form with null
 * and false.
 */
public static AddOrderBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static AddOrderBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new AddOrderBinding(null, inf(i, R.layout.add_order, p, a));}
/**
 * Nothing is inflated. Every field is looked up by id under v, so v should be the root of an
 * inflated add_order layout.
 */
public static AddOrderBinding bind(View v) {return new AddOrderBinding(null, v);}
}
