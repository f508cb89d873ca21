/*
 * Holds typed references to a row layout for a list of coverage items. The row has three
 * guidelines, two images, nested constraint layouts, texts and an inner list. The shorter inflate
 * supplies the default binding component, and the deprecated overload inflates the row layout and
 * casts it. The constructor records every view it receives without reading or changing any of
 * them. An adapter typically inflates one binding per row and reuses its fields on later binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

/**
 * Abstract because the concrete class bound to the layout is created by the data binding library.
 */
public abstract class PdvFocosIpsRowBinding extends ViewDataBinding {

    public final TextView textHeader;

    public final ConstraintLayout layoutRoot;

    public final TextView textSubtitle;

    public final Guideline guidelineFirst;

    public final Guideline guidelineSecond;

    public final Guideline guidelineThird;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ConstraintLayout layoutSecond;

    public final TextView textValue;

    public final ConstraintLayout layoutThird;

    public final RecyclerView recyclerView;

    /**
     * The three guidelines are kept alongside the views even though they draw nothing; they can be
     * moved at runtime through their layout parameters.
     */
    public PdvFocosIpsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textHeader
        , ConstraintLayout layoutRoot
        , TextView textSubtitle
        , Guideline guidelineFirst
        , Guideline guidelineSecond
        , Guideline guidelineThird
        , ImageView imageFirst
        , ImageView imageSecond
        , ConstraintLayout layoutSecond
        , TextView textValue
        , ConstraintLayout layoutThird
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textHeader = textHeader;
        this.layoutRoot = layoutRoot;
        this.textSubtitle = textSubtitle;
        this.guidelineFirst = guidelineFirst;
        this.guidelineSecond = guidelineSecond;
        this.guidelineThird = guidelineThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutSecond = layoutSecond;
        this.textValue = textValue;
        this.layoutThird = layoutThird;
        this.recyclerView = recyclerView;
    }

    /**
     * In a list adapter, pass the parent with attachToRoot false, because the list attaches each
     * row itself.
     */
    public static PdvFocosIpsRowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static PdvFocosIpsRowBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflates a fresh view tree on every call, so each row gets its own set of views.
        return (PdvFocosIpsRowBinding)inflateInternal(inflater, R.layout.row_cobertura_pdv_focos_ips, root, attachToRoot, bindingComponent);
    }
}
