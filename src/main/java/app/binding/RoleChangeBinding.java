/*
 * Abstract data-binding type for the role_change_layout layout. It keeps final references to its
 * action button, spinner, two progress bars, two frames, two constraint layouts, guideline,
 * spacer, images and text views. inflate resolves the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type. The constructor only forwards
 * the component, root and field count to ViewDataBinding and copies each view into its field.
 * Loading and saving indicators are separate ProgressBar fields, so each can be shown or hidden on
 * its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class RoleChangeBinding extends ViewDataBinding {

    public final MaterialButton btnAction;

    public final TextView txtLabel;

    public final ImageView imgIcon;

    public final ConstraintLayout layoutContent;

    public final Guideline guideline;

    public final ConstraintLayout layoutRoot;

    public final FrameLayout frameOverlay;

    public final ProgressBar progressLoading;

    public final FrameLayout frameContainer;

    public final ImageView imgAvatar;

    public final TextView txtSubtitle;

    public final AppCompatSpinner spinnerRole;

    public final ProgressBar progressSaving;

    public final Space spacer;

    public final TextView txtFooter;

    /**
     * The argument order is fixed; passing two views of the same type in swapped positions would
     * compile and silently bind the wrong view, for example progressLoading and progressSaving.
     */
    public RoleChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnAction, TextView txtLabel, ImageView imgIcon, ConstraintLayout layoutContent, Guideline guideline, ConstraintLayout layoutRoot, FrameLayout frameOverlay, ProgressBar progressLoading, FrameLayout frameContainer, ImageView imgAvatar, TextView txtSubtitle, AppCompatSpinner spinnerRole, ProgressBar progressSaving, Space spacer, TextView txtFooter) {
        // ViewDataBinding records the root and the count of observable fields before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnAction = btnAction;

        this.txtLabel = txtLabel;

        this.imgIcon = imgIcon;

        this.layoutContent = layoutContent;

        this.guideline = guideline;

        this.layoutRoot = layoutRoot;

        this.frameOverlay = frameOverlay;

        this.progressLoading = progressLoading;

        this.frameContainer = frameContainer;

        this.imgAvatar = imgAvatar;

        this.txtSubtitle = txtSubtitle;

        this.spinnerRole = spinnerRole;

        this.progressSaving = progressSaving;

        this.spacer = spacer;

        this.txtFooter = txtFooter;

    }

    /**
     * Uses DataBindingUtil's default component, so most callers need only an inflater, parent and
     * attach flag.
     */
    public static RoleChangeBinding inflate(LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoleChangeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The layout is attached to viewGroup only when attachToParent is true; a null viewGroup
        // is possible only with false.
        return (RoleChangeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.role_change_layout, viewGroup, attachToParent, bindingComponent);
    }
}
