/*
 * Binds a product focus coverage row of point-of-sale info without exposing any views; it only
 * inflates or wraps the layout and tags its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_pdv_info_cobertura_product_foco_ips. */
public class RowPdvInfoCoberturaProductFocoIpsBinding extends SimpleBinding {
/**
 * Stores nothing beyond what SimpleBinding keeps.
 */
public RowPdvInfoCoberturaProductFocoIpsBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static RowPdvInfoCoberturaProductFocoIpsBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * With attach true and a non-null p, the binding wraps the added child rather than p.
 */
public static RowPdvInfoCoberturaProductFocoIpsBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RowPdvInfoCoberturaProductFocoIpsBinding(null, inf(i, R.layout.row_pdv_info_cobertura_product_foco_ips, p, a));}
/**
 * Does not check that v comes from this layout.
 */
public static RowPdvInfoCoberturaProductFocoIpsBinding bind(View v) {return new RowPdvInfoCoberturaProductFocoIpsBinding(null, v);}
}
