/*
 * Gives an article detail screen typed handles on its list, its empty-state text and its title
 * text. All three are looked up from the root once, when the binding is built, either over a
 * freshly inflated layout or over an existing view passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_mix_gral_detail_articles. */
public class MixGralDetailArticlesBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView mixGralDetAFragmentReciclerView;
public final android.widget.TextView mixGralDetAFragmentTvEmpty;
public final android.widget.TextView mixGralDetAFragmentTvTitle;
public MixGralDetailArticlesBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
// The list has no adapter or layout manager from this class, so the owning screen must attach both
// before it shows any rows.
mixGralDetAFragmentReciclerView=v(R.id.mix_gral_det_afragment_recicler_view);
mixGralDetAFragmentTvEmpty=v(R.id.mix_gral_det_afragment_tv_empty);
mixGralDetAFragmentTvTitle=v(R.id.mix_gral_det_afragment_tv_title);
}
public static MixGralDetailArticlesBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static MixGralDetailArticlesBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new MixGralDetailArticlesBinding(null, inf(i, R.layout.fragment_mix_gral_detail_articles, p, a));}
/**
 * Wraps a view that already exists, such as a fragment's content view, and that view becomes the
 * root the three lookups start from.
 */
public static MixGralDetailArticlesBinding bind(View v) {return new MixGralDetailArticlesBinding(null, v);}
}
