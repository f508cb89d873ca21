/*
 * Exposes ten views of layout row_simple_article as final fields: an outer container, the article
 * and favorite images, and the texts for code, description, price, stock and unit, plus the
 * sub-description text and its layout. They are set from v by id once, in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout row_simple_article. */
public class ItemArticleSimpleBinding extends SimpleBinding {
public final android.widget.LinearLayout articleContainer;
public final android.widget.ImageView articleImage;
public final android.widget.TextView codeText;
public final android.widget.TextView descriptionText;
public final android.widget.ImageView favoriteImage;
public final android.widget.TextView priceText;
public final android.widget.TextView stockText;
public final android.widget.LinearLayout subDescriptionLayout;
public final android.widget.TextView subDescriptionText;
public final android.widget.TextView unidadText;
/**
 * A new final field must also get a line here, because Java rejects a constructor that leaves a
 * final field unset.
 */
public ItemArticleSimpleBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
articleContainer=v(R.id.article_container);
articleImage=v(R.id.article_image);
codeText=v(R.id.code_text);
descriptionText=v(R.id.description_text);
favoriteImage=v(R.id.favorite_image);
priceText=v(R.id.price_text);
stockText=v(R.id.stock_text);
subDescriptionLayout=v(R.id.sub_description_layout);
subDescriptionText=v(R.id.sub_description_text);
unidadText=v(R.id.unidad_text);
}
public static ItemArticleSimpleBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Builds row_simple_article through inf with the given parent and attach flag, then finds all ten
 * views through the constructor.
 */
public static ItemArticleSimpleBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ItemArticleSimpleBinding(null, inf(i, R.layout.row_simple_article, p, a));}
public static ItemArticleSimpleBinding bind(View v) {return new ItemArticleSimpleBinding(null, v);}
}
