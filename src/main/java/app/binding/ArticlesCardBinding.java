/*
 * Holds the four views of the view_home_articles layout, an icon and three text labels. The
 * constructor finds them by id through v, and the factories either inflate the layout via inf or
 * wrap an existing root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout view_home_articles. */
public class ArticlesCardBinding extends SimpleBinding {
/**
 * articlesTitle and title come from distinct ids, articles_title and title.
 */
public final android.widget.TextView articlesTitle;
public final android.widget.ImageView icon;
public final android.widget.TextView title;
public final android.widget.TextView total;
public ArticlesCardBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
articlesTitle=v(R.id.articles_title);
icon=v(R.id.icon);
title=v(R.id.title);
total=v(R.id.total);
}
/**
 * Inflates with no parent and no attaching.
 */
public static ArticlesCardBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ArticlesCardBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ArticlesCardBinding(null, inf(i, R.layout.view_home_articles, p, a));}
/**
 * The given view must contain the four ids above.
 */
public static ArticlesCardBinding bind(View v) {return new ArticlesCardBinding(null, v);}
}
