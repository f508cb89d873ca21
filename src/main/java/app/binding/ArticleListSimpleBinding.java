/*
 * Holds direct references to the card container and the article RecyclerView of the
 * fragment_article_list_simple layout, and inflates that layout into a binding. Callers use one of
 * the inflate overloads and then reach both views through the final fields without looking them up
 * by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

public abstract class ArticleListSimpleBinding extends ViewDataBinding {

  // views
  public final CardView cardViewContainer;

  public final RecyclerView recyclerViewArticles;

  public ArticleListSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewContainer, RecyclerView recyclerViewArticles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewContainer = cardViewContainer;
    this.recyclerViewArticles = recyclerViewArticles;
  }

  /**
   * Supplies the default binding component set on DataBindingUtil and hands off to the
   * four-argument overload.
   */
  public static ArticleListSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleListSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ArticleListSimpleBinding>inflateInternal(inflater, R.layout.fragment_article_list_simple, root, attachToRoot, component);
  }
}
