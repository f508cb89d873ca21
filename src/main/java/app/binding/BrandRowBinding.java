/*
 * Binds the row_pdv_info_cobertura_product layout and exposes its single text_brand TextView,
 * found by id through v.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_pdv_info_cobertura_product. */
public class BrandRowBinding extends SimpleBinding {
public final android.widget.TextView textBrand;
public BrandRowBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
// The only lookup; a root without text_brand leaves the field without its intended view.
textBrand=v(R.id.text_brand);
}
/**
 * Inflates with no parent and no attaching, through the three-argument form.
 */
public static BrandRowBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static BrandRowBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new BrandRowBinding(null, inf(i, R.layout.row_pdv_info_cobertura_product, p, a));}
public static BrandRowBinding bind(View v) {return new BrandRowBinding(null, v);}
}
