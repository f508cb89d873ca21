/*
 * Exposes twenty-four views of one header row layout as public final fields, each assigned once in
 * the constructor by passing its layout id to v. The inflate overloads first hand the inflater,
 * layout, parent and attach flag to inf. bind uses a view the caller already has, and every route
 * calls the constructor with a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_avance_cobertura_detail_master_header. */
public class CoberturaDetailSummaryBinding extends SimpleBinding {
/**
 * Typed as a plain View, so only View methods are reachable without a cast.
 */
public final android.view.View background;
public final androidx.cardview.widget.CardView cardView;
/**
 * A LinearLayout here, whereas CoberturaDetailItemBinding types its field of the same name as a
 * ConstraintLayout, so code moving between the two bindings cannot share that type.
 */
public final android.widget.LinearLayout containerSubitems;
public final android.widget.ImageView imageArrow;
public final android.widget.ImageView imageLogo;
public final android.widget.ImageView imgObjetivo;
public final android.widget.ImageView imgOpen;
public final android.widget.LinearLayout layoutItem;
public final android.widget.LinearLayout layoutSellDetail;
public final android.widget.LinearLayout layoutSubitems;
public final android.widget.ProgressBar progressBar;
public final androidx.recyclerview.widget.RecyclerView recyclerViewSubitemsSell;
public final android.widget.TextView textCodeAddress;
public final android.widget.TextView textDescription;
public final android.widget.TextView textLabels;
public final android.widget.TextView textName;
public final android.widget.TextView textProgress;
public final android.widget.TextView textStatus;
public final android.widget.TextView textTitle;
public final android.widget.TextView txtAddress;
/**
 * txtName and textName are distinct fields read from txt_name and text_name; the progress, status
 * and title pairs are split the same way.
 */
public final android.widget.TextView txtName;
public final android.widget.TextView txtProgress;
public final android.widget.TextView txtStatus;
public final android.widget.TextView txtTitle;
public CoberturaDetailSummaryBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
background=v(R.id.background);
cardView=v(R.id.card_view);
containerSubitems=v(R.id.container_subitems);
imageArrow=v(R.id.image_arrow);
imageLogo=v(R.id.image_logo);
imgObjetivo=v(R.id.img_objetivo);
imgOpen=v(R.id.img_open);
layoutItem=v(R.id.layout_item);
layoutSellDetail=v(R.id.layout_sell_detail);
layoutSubitems=v(R.id.layout_subitems);
progressBar=v(R.id.progress_bar);
recyclerViewSubitemsSell=v(R.id.recycler_view_subitems_sell);
textCodeAddress=v(R.id.text_code_address);
textDescription=v(R.id.text_description);
textLabels=v(R.id.text_labels);
textName=v(R.id.text_name);
textProgress=v(R.id.text_progress);
textStatus=v(R.id.text_status);
textTitle=v(R.id.text_title);
txtAddress=v(R.id.txt_address);
txtName=v(R.id.txt_name);
txtProgress=v(R.id.txt_progress);
txtStatus=v(R.id.txt_status);
txtTitle=v(R.id.txt_title);
}
/**
 * Passes a null parent and false, so the inflated root is not attached anywhere.
 */
public static CoberturaDetailSummaryBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static CoberturaDetailSummaryBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new CoberturaDetailSummaryBinding(null, inf(i, R.layout.row_avance_cobertura_detail_master_header, p, a));}
public static CoberturaDetailSummaryBinding bind(View v) {return new CoberturaDetailSummaryBinding(null, v);}
}
