/*
 * Exposes the views of a list fragment layout, including a scroll container, two cards, a list and
 * three text views, as public final fields. An instance is produced only through inflate. The
 * shorter overload fills in the default binding component and defers to the deprecated one, which
 * inflates the fragment layout and casts the result. The constructor only records the views it is
 * given, so their state at construction is the state the layout inflated them with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

public abstract class CobranzasEmpresaListBinding extends ViewDataBinding {

    public final ConstraintLayout layoutRoot;

    public final CardView cardFirst;

    public final CardView cardSecond;

    public final LinearLayout linearContainer;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollContainer;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    /**
     * The _localFieldCount value is passed to the base class, which uses it to size its table of
     * observed fields. Each view is assigned in parameter order.
     */
    public CobranzasEmpresaListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutRoot
        , CardView cardFirst
        , CardView cardSecond
        , LinearLayout linearContainer
        , RecyclerView recyclerView
        , NestedScrollView scrollContainer
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.scrollContainer = scrollContainer;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    /**
     * For fragment use, pass the container from onCreateView with attachToRoot false, since the
     * fragment manager attaches the view itself.
     */
    public static CobranzasEmpresaListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static CobranzasEmpresaListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflation failures, such as a missing or malformed layout resource, surface as runtime
        // exceptions from the inflater, not as a null result.
        return (CobranzasEmpresaListBinding)inflateInternal(inflater, R.layout.fragment_cobranzas_empresa_list, root, attachToRoot, bindingComponent);
    }
}
