/*
 * Binds a row of the general mix detail articles layout with no view fields; callers search
 * getRoot() for its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_mix_gral_detail_articles. */
public class RowMixGralDetailArticlesBinding extends SimpleBinding {
/**
 * Only tags the root; no lookups happen.
 */
public RowMixGralDetailArticlesBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
}
public static RowMixGralDetailArticlesBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * If attached to p, the root is the last child of p, which is the view just added.
 */
public static RowMixGralDetailArticlesBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new RowMixGralDetailArticlesBinding(null, inf(i, R.layout.row_mix_gral_detail_articles, p, a));}
public static RowMixGralDetailArticlesBinding bind(View v) {return new RowMixGralDetailArticlesBinding(null, v);}
}
