/*
 * Exposes a ProgressBar and four TextViews of layout row_profile_pdv_volumen_general_volumen_item,
 * all found by id in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_profile_pdv_volumen_general_volumen_item. */
public class ItemPdvNordeToDetailBinding extends SimpleBinding {
/**
 * leftText and tvLeft, like rightText and tvRight, are separate views with separate ids: left_text
 * and tv_left, right_text and tv_right. Writing to one does not change the other.
 */
public final android.widget.TextView leftText;
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView rightText;
public final android.widget.TextView tvLeft;
public final android.widget.TextView tvRight;
public ItemPdvNordeToDetailBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
leftText=v(R.id.left_text);
progressBar=v(R.id.progress_bar);
rightText=v(R.id.right_text);
tvLeft=v(R.id.tv_left);
tvRight=v(R.id.tv_right);
}
public static ItemPdvNordeToDetailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ItemPdvNordeToDetailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ItemPdvNordeToDetailBinding(null, inf(i, R.layout.row_profile_pdv_volumen_general_volumen_item, p, a));}
/**
 * Wraps an existing row view, making a new binding object on every call.
 */
public static ItemPdvNordeToDetailBinding bind(View v) {return new ItemPdvNordeToDetailBinding(null, v);}
}
