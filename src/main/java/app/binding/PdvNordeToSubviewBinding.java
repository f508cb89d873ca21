/*
 * Gives typed access to an image, a list and a text view of a profile sub-view layout and carries
 * a view model reference. Instances are made through inflate, which uses the default binding
 * component unless one is given. setViewModel is abstract, so the concrete binding decides how the
 * model reaches the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel;

public abstract class PdvNordeToSubviewBinding extends ViewDataBinding {

    /**
     * Not final and public, so it may be null until setViewModel is called and can be replaced
     * later.
     */
    public PDVNordeToViewModel viewModel;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView textView;

    /**
     * The view model is not a constructor argument; it starts null.
     */
    public PdvNordeToSubviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
    
    public static PdvNordeToSubviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static PdvNordeToSubviewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast succeeds because the layout is bound to a subclass of this type.
        return (PdvNordeToSubviewBinding)inflateInternal(inflater, R.layout.fragment_profile_pdv_volumen_general_subview_real, root, attachToRoot, bindingComponent);
    }
    /**
     * Implementations normally store the model and request a rebind so bound expressions reread
     * it.
     */
    public abstract void setViewModel(PDVNordeToViewModel viewModel);

}
