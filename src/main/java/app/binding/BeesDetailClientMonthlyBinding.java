/*
 * Holds typed references to the button, constraint layout and four text views of the
 * row_bees_detail_client_monthly layout, with no bound variable. Instances come from the static
 * inflate methods, which inflate that layout through the data binding library and cast the result
 * to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BeesDetailClientMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Subclasses must pass views in this order: button, layout, then the texts as label, value,
   * subtitle, percent. Two TextViews in swapped positions compile but bind the wrong views.
   */
  public BeesDetailClientMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout constraintLayout, TextView labelText,
      TextView valueText, TextView subtitleText, TextView percentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.percentText = percentText;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static BeesDetailClientMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeesDetailClientMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the row layout's binding is not of this type.
    return (BeesDetailClientMonthlyBinding)ViewDataBinding.inflateInternal(inflater, com.fenmelor.axum2.R.layout.row_bees_detail_client_monthly, root, attachToRoot, component);
  }
}
