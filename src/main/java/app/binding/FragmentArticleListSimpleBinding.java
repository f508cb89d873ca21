/*
 * Binds an inflated fragment_article_list_simple tree to the two views of
 * ArticleListSimpleBinding, a card container and the articles list, found by id; the binding hooks
 * are stubs.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_article_list_simple: finds the views of ArticleListSimpleBinding by id. */
public class FragmentArticleListSimpleBinding extends ArticleListSimpleBinding {
public FragmentArticleListSimpleBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.card_view_container)
, f(root,R.id.recycler_view_articles));
setRootTag(root);
}
/**
 * Returns null when the id is absent from root's tree.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
