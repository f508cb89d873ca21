/*
 * Holds seven views of one fragment layout as public final fields: a button, a RecyclerView, one
 * editable input and four TextViews. Each field is assigned once in the constructor by passing its
 * id to v. The inflate overloads go through inf, and bind starts from an existing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_cobranzas_facturas_pdv. */
public class CobranzasFacturasPdvBinding extends SimpleBinding {
public final android.widget.Button cobrarButton;
public final android.widget.TextView extraInfoText;
public final androidx.recyclerview.widget.RecyclerView facturasRecycler;
public final android.widget.TextView importeCobradoText;
public final android.widget.TextView montoCobradoText;
/**
 * The only EditText here, so it is the one field of this binding that takes typed input.
 */
public final android.widget.EditText montoPagadoInput;
public final android.widget.TextView totalText;
public CobranzasFacturasPdvBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
cobrarButton=v(R.id.cobrar_button);
extraInfoText=v(R.id.extra_info_text);
facturasRecycler=v(R.id.facturas_recycler);
importeCobradoText=v(R.id.importe_cobrado_text);
montoCobradoText=v(R.id.monto_cobrado_text);
montoPagadoInput=v(R.id.monto_pagado_input);
totalText=v(R.id.total_text);
}
public static CobranzasFacturasPdvBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Builds the binding with a null binding component, as bind does.
 */
public static CobranzasFacturasPdvBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CobranzasFacturasPdvBinding(null, inf(i, R.layout.fragment_cobranzas_facturas_pdv, p, a));}
public static CobranzasFacturasPdvBinding bind(View v) {return new CobranzasFacturasPdvBinding(null, v);}
}
