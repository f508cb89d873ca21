/*
 * Gives typed access to the card and list of a paged detail fragment layout. The three-argument
 * inflate supplies the default binding component, and the four-argument overload inflates the
 * layout and casts it to this abstract type.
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

public abstract class AvanceFocosDetailBinding extends ViewDataBinding {

    public final CardView cardContainer;

    public final RecyclerView recyclerView;

    /**
     * Both views are stored unchanged; the list's adapter and layout manager are left for the
     * caller to set.
     */
    public AvanceFocosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardContainer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * The root and attachToRoot arguments follow LayoutInflater rules. With attachToRoot false,
     * the parent only supplies layout parameters and the caller adds the view later.
     */
    public static AvanceFocosDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static AvanceFocosDetailBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast holds because the layout resource is bound to a subclass of this type.
        return (AvanceFocosDetailBinding)inflateInternal(inflater, R.layout.fragment_avance_focos_detail_page, root, attachToRoot, bindingComponent);
    }
}
