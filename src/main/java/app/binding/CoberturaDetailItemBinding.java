/*
 * Exposes the views of one row layout in two groups: eight arrive already resolved through the
 * constructor, and eighteen more are looked up with findViewById on the root after the parent
 * constructor runs. inflate delegates to the library's inflateInternal with the default component.
 * bind(View) wraps an existing view in a SellItemBinding, typed as this base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_garnetor_cobertura_detail_item_sell; SellItemBinding finds them. */
public abstract class CoberturaDetailItemBinding extends ViewDataBinding {
public final androidx.constraintlayout.widget.ConstraintLayout constraintHeader;
public final android.view.View divider;
public final android.widget.ImageView imgOpen;
public final androidx.constraintlayout.widget.ConstraintLayout containerSubitems;
public final androidx.constraintlayout.widget.ConstraintLayout background;
public final androidx.recyclerview.widget.RecyclerView recyclerViewSubitemsSell;
/**
 * txtName comes in through the constructor, while textName below is a separate field found by id
 * text_name.
 */
public final android.widget.TextView txtName;
public final android.widget.TextView txtAddress;
public final androidx.cardview.widget.CardView cardView;
public final android.widget.ImageView imageArrow;
public final android.widget.ImageView imageLogo;
public final android.widget.ImageView imgObjetivo;
public final android.widget.LinearLayout layoutItem;
public final android.widget.LinearLayout layoutSellDetail;
public final android.widget.LinearLayout layoutSubitems;
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView textCodeAddress;
public final android.widget.TextView textDescription;
public final android.widget.TextView textLabels;
public final android.widget.TextView textName;
public final android.widget.TextView textProgress;
public final android.widget.TextView textStatus;
public final android.widget.TextView textTitle;
/**
 * txtProgress, txtStatus and txtTitle are read from txt_ ids, separate from the text_ ids behind
 * textProgress, textStatus and textTitle, so the two sets can point at different views.
 */
public final android.widget.TextView txtProgress;
public final android.widget.TextView txtStatus;
public final android.widget.TextView txtTitle;
/**
 * The eight view arguments are stored as given; c and n go to ViewDataBinding as the component and
 * its local field count.
 */
protected CoberturaDetailItemBinding(Object c, View root, int n, androidx.constraintlayout.widget.ConstraintLayout constraintHeader, android.view.View divider, android.widget.ImageView imgOpen, androidx.constraintlayout.widget.ConstraintLayout containerSubitems, androidx.constraintlayout.widget.ConstraintLayout background, androidx.recyclerview.widget.RecyclerView recyclerViewSubitemsSell, android.widget.TextView txtName, android.widget.TextView txtAddress) {
super(c, root, n);
this.constraintHeader=constraintHeader;this.divider=divider;this.imgOpen=imgOpen;this.containerSubitems=containerSubitems;this.background=background;this.recyclerViewSubitemsSell=recyclerViewSubitemsSell;this.txtName=txtName;this.txtAddress=txtAddress;
// These lookups depend only on root; findViewById returns null for any id absent from the inflated
// layout, so each of these eighteen fields can be null and code that touches them needs a null
// check.
cardView=root.findViewById(R.id.card_view);imageArrow=root.findViewById(R.id.image_arrow);imageLogo=root.findViewById(R.id.image_logo);imgObjetivo=root.findViewById(R.id.img_objetivo);layoutItem=root.findViewById(R.id.layout_item);layoutSellDetail=root.findViewById(R.id.layout_sell_detail);layoutSubitems=root.findViewById(R.id.layout_subitems);progressBar=root.findViewById(R.id.progress_bar);textCodeAddress=root.findViewById(R.id.text_code_address);textDescription=root.findViewById(R.id.text_description);textLabels=root.findViewById(R.id.text_labels);textName=root.findViewById(R.id.text_name);textProgress=root.findViewById(R.id.text_progress);textStatus=root.findViewById(R.id.text_status);textTitle=root.findViewById(R.id.text_title);txtProgress=root.findViewById(R.id.txt_progress);txtStatus=root.findViewById(R.id.txt_status);txtTitle=root.findViewById(R.id.txt_title);
}
/**
 * Same as the three-argument inflate with no parent and nothing attached.
 */
public static CoberturaDetailItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CoberturaDetailItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_garnetor_cobertura_detail_item_sell, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Returns a SellItemBinding built with the default component over v; no inflation happens here.
 */
public static CoberturaDetailItemBinding bind(View v) {return new SellItemBinding(DataBindingUtil.getDefaultComponent(), v);}
}
