/*
 * Exposes the views of the dialog_checkin_confirm layout: a card and a constraint root, two icons,
 * title, subtitle, amount, message and footer texts, and accept and cancel buttons. A caller
 * inflates it, fills the texts and attaches click handlers to the two buttons through the public
 * fields. The class itself sets no content and declares no binding variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

public abstract class CheckinConfirmDialogBinding extends ViewDataBinding {

  // views
  public final TextView textViewMessage;

  public final MaterialButton buttonAccept;

  public final MaterialButton buttonCancel;

  public final CardView cardViewRoot;

  public final ConstraintLayout layoutRoot;

  public final ImageView imageViewIcon1;

  public final ImageView imageViewIcon2;

  public final TextView textViewTitle;

  public final TextView textViewSubtitle;

  public final TextView textViewAmount;

  public final TextView textViewFooter;

  /**
   * Receives each view already resolved from the inflated tree and stores it. The superclass keeps
   * the root and the binding component, and _localFieldCount sizes its tracking of observable
   * fields.
   */
  public CheckinConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewMessage, MaterialButton buttonAccept, MaterialButton buttonCancel,
      CardView cardViewRoot, ConstraintLayout layoutRoot, ImageView imageViewIcon1,
      ImageView imageViewIcon2, TextView textViewTitle, TextView textViewSubtitle,
      TextView textViewAmount, TextView textViewFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMessage = textViewMessage;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.cardViewRoot = cardViewRoot;
    this.layoutRoot = layoutRoot;
    this.imageViewIcon1 = imageViewIcon1;
    this.imageViewIcon2 = imageViewIcon2;
    this.textViewTitle = textViewTitle;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewAmount = textViewAmount;
    this.textViewFooter = textViewFooter;
  }

  /**
   * Gives the same result as the four-argument overload, with DataBindingUtil's default component
   * supplied.
   */
  public static CheckinConfirmDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the view tree from R.layout.dialog_checkin_confirm. With attachToRoot false, the dialog
   * view comes back detached and root only supplies layout parameters.
   */
  @Deprecated
  public static CheckinConfirmDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CheckinConfirmDialogBinding>inflateInternal(inflater, R.layout.dialog_checkin_confirm, root, attachToRoot, component);
  }
}
