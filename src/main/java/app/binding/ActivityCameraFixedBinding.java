/*
 * Holds typed references to the views of the camera screen layout, so callers reach them without
 * searching the view tree. Callers get an instance from the single-argument inflate, which
 * delegates to the deprecated overload. That overload inflates the layout through the data binding
 * library and casts the result. The class is abstract, so the object returned is a concrete
 * subclass whose constructor passes the located views up to be stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public abstract class ActivityCameraFixedBinding extends ViewDataBinding {

    public final AppCompatImageButton buttonPrimary;

    public final ImageView imagePreview;

    public final AppCompatImageButton buttonSecondary;

    public final ConstraintLayout layoutRoot;

    public final ProgressBar progressBar;

    public final TextView textTitle;

    public final LinearLayout progressLayout;

    /**
     * Each view arrives already found in the inflated tree and is kept as given. A null argument
     * leaves its final field null for the life of the binding.
     */
    public ActivityCameraFixedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton buttonPrimary
        , ImageView imagePreview
        , AppCompatImageButton buttonSecondary
        , ConstraintLayout layoutRoot
        , ProgressBar progressBar
        , TextView textTitle
        , LinearLayout progressLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.imagePreview = imagePreview;
        this.buttonSecondary = buttonSecondary;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
        this.progressLayout = progressLayout;
    }

    /**
     * Uses whatever default binding component is installed on DataBindingUtil. This may be null
     * when the app installed none.
     */
    public static ActivityCameraFixedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    public static ActivityCameraFixedBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false. The returned root is therefore
        // detached, and its root element's layout parameters are not resolved against any
        // container; the caller attaches it, for example as activity content.
        return (ActivityCameraFixedBinding)inflateInternal(inflater, R.layout.activity_camera_fixed, null, false, bindingComponent);
    }
}
