/*
 * Gives typed access to thirteen views of layout row_garnetor_cobertura_detail_master_subtitle,
 * among them a CardView, a ShapeableImageView, a nested RecyclerView and several TextViews. Each
 * field is final and set once from v by id in the constructor. inflate builds the layout and bind
 * wraps an existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_garnetor_cobertura_detail_master_subtitle. */
public class GroupProductCoberturaBinding extends SimpleBinding {
/**
 * Declared as a plain View, so callers can only use View methods on it without a cast.
 */
public final android.view.View background;
public final androidx.cardview.widget.CardView cardView;
public final android.widget.LinearLayout containerSubitems;
public final com.google.android.material.imageview.ShapeableImageView imgObjetivo;
public final android.widget.ImageView imgOpen;
public final android.widget.LinearLayout layoutSellDetail;
public final android.widget.ProgressBar progressBar;
public final androidx.recyclerview.widget.RecyclerView recyclerViewSubitemsSell;
public final android.widget.TextView txtAddress;
public final android.widget.TextView txtName;
public final android.widget.TextView txtProgress;
public final android.widget.TextView txtStatus;
public final android.widget.TextView txtTitle;
/**
 * The order of these assignments carries no meaning: each call passes only its own id, and no
 * field depends on another.
 */
public GroupProductCoberturaBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
background=v(R.id.background);
cardView=v(R.id.card_view);
containerSubitems=v(R.id.container_subitems);
imgObjetivo=v(R.id.img_objetivo);
imgOpen=v(R.id.img_open);
layoutSellDetail=v(R.id.layout_sell_detail);
progressBar=v(R.id.progress_bar);
recyclerViewSubitemsSell=v(R.id.recycler_view_subitems_sell);
txtAddress=v(R.id.txt_address);
txtName=v(R.id.txt_name);
txtProgress=v(R.id.txt_progress);
txtStatus=v(R.id.txt_status);
txtTitle=v(R.id.txt_title);
}
public static GroupProductCoberturaBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Builds the layout through inf with the caller's parent and attach flag and wraps the result.
 */
public static GroupProductCoberturaBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new GroupProductCoberturaBinding(null, inf(i, R.layout.row_garnetor_cobertura_detail_master_subtitle, p, a));}
public static GroupProductCoberturaBinding bind(View v) {return new GroupProductCoberturaBinding(null, v);}
}
