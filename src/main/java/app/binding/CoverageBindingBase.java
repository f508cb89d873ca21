/*
 * Holds the views of one header row layout as public final fields. Eleven arrive already resolved
 * through the constructor, and four more are looked up with findViewById on the root after the
 * parent constructor runs. inflate uses the library's inflateInternal with the default component,
 * and bind(View) wraps an existing view in a CoverageBinding typed as this base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_foco_cobertura_header; CoverageBinding finds them. */
public abstract class CoverageBindingBase extends ViewDataBinding {
/**
 * textStatus is a MaterialButton, not a TextView, despite sharing the text prefix with the fields
 * below.
 */
public final com.google.android.material.button.MaterialButton textStatus;
public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
public final android.view.View dividerFooter;
public final com.google.android.material.imageview.ShapeableImageView imageLogo;
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView textProgress;
public final android.widget.TextView textName;
public final android.widget.TextView textTitle;
public final android.widget.TextView textDescription;
public final android.widget.TextView textLabels;
public final android.widget.TextView textCodeAddress;
public final android.widget.ImageView imageArrow;
public final android.widget.LinearLayout layoutSellDetail;
public final android.widget.LinearLayout layoutSubitems;
public final androidx.recyclerview.widget.RecyclerView recyclerViewSubitemsSell;
/**
 * The view arguments are stored in the same order as the assignments below; c and n go to
 * ViewDataBinding as the component and its local field count.
 */
protected CoverageBindingBase(Object c, View root, int n, com.google.android.material.button.MaterialButton textStatus, androidx.constraintlayout.widget.ConstraintLayout layoutItem, android.view.View dividerFooter, com.google.android.material.imageview.ShapeableImageView imageLogo, android.widget.ProgressBar progressBar, android.widget.TextView textProgress, android.widget.TextView textName, android.widget.TextView textTitle, android.widget.TextView textDescription, android.widget.TextView textLabels, android.widget.TextView textCodeAddress) {
super(c, root, n);
this.textStatus=textStatus;this.layoutItem=layoutItem;this.dividerFooter=dividerFooter;this.imageLogo=imageLogo;this.progressBar=progressBar;this.textProgress=textProgress;this.textName=textName;this.textTitle=textTitle;this.textDescription=textDescription;this.textLabels=textLabels;this.textCodeAddress=textCodeAddress;
// findViewById returns null for an id missing from the inflated layout, so imageArrow,
// layoutSellDetail, layoutSubitems and recyclerViewSubitemsSell can be null where the other fields
// come from the constructor.
imageArrow=root.findViewById(R.id.image_arrow);layoutSellDetail=root.findViewById(R.id.layout_sell_detail);layoutSubitems=root.findViewById(R.id.layout_subitems);recyclerViewSubitemsSell=root.findViewById(R.id.recycler_view_subitems_sell);
}
public static CoverageBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CoverageBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_foco_cobertura_header, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * No inflation here; v is wrapped as it is.
 */
public static CoverageBindingBase bind(View v) {return new CoverageBinding(DataBindingUtil.getDefaultComponent(), v);}
}
