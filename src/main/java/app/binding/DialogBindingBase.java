/*
 * Holds twelve views of one dialog layout as public final fields. Seven are handed in already
 * resolved through the constructor, and five are looked up with findViewById on the root. inflate
 * uses the library's inflateInternal with the default component, and bind(View) wraps an existing
 * view in a MessageDialogBinding typed as this base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout dialog_custom; MessageDialogBinding finds them. */
public abstract class DialogBindingBase extends ViewDataBinding {
public final android.widget.TextView texto;
public final com.google.android.material.button.MaterialButton aceptar;
public final androidx.cardview.widget.CardView cardView2;
public final android.widget.ImageView iconoCancelar;
public final android.widget.ImageView imagen;
public final android.widget.TextView mensaje;
public final android.widget.TextView titulo;
public final android.widget.TextView actionButton;
public final android.view.View firstIcon;
public final android.widget.ImageView icon;
public final android.widget.TextView message;
public final android.widget.TextView title;
/**
 * The seven view arguments are stored in the order assigned below; c and n go to ViewDataBinding
 * as the component and its local field count.
 */
protected DialogBindingBase(Object c, View root, int n, android.widget.TextView texto, com.google.android.material.button.MaterialButton aceptar, androidx.cardview.widget.CardView cardView2, android.widget.ImageView iconoCancelar, android.widget.ImageView imagen, android.widget.TextView mensaje, android.widget.TextView titulo) {
super(c, root, n);
this.texto=texto;this.aceptar=aceptar;this.cardView2=cardView2;this.iconoCancelar=iconoCancelar;this.imagen=imagen;this.mensaje=mensaje;this.titulo=titulo;
// These five ids run after super; findViewById returns null for any id the inflated layout lacks,
// so each of these fields can be null while the constructor-supplied ones are set by the caller.
actionButton=root.findViewById(R.id.action_button);firstIcon=root.findViewById(R.id.first_icon);icon=root.findViewById(R.id.icon);message=root.findViewById(R.id.message);title=root.findViewById(R.id.title);
}
public static DialogBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
public static DialogBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.dialog_custom, p, a, DataBindingUtil.getDefaultComponent());}
public static DialogBindingBase bind(View v) {return new MessageDialogBinding(DataBindingUtil.getDefaultComponent(), v);}
}
