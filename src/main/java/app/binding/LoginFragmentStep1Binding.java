/*
 * Exposes the views of layout fragment_login_step1: the username and password fields, the login
 * button, the progress bar, the status and version texts and two logos. It also holds a view model
 * object for the caller. The views are found by id in the constructor. The view model is only
 * stored and returned, never applied to the views here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_login_step1. */
public class LoginFragmentStep1Binding extends SimpleBinding {
public final android.widget.EditText editLoginStep1PasswordText;
public final android.widget.EditText editLoginStep1UsernameText;
public final android.widget.ImageView imgLogo;
public final android.widget.ImageView imgSecondaryLogo;
public final android.widget.ProgressBar pbLoginStep1;
public final android.widget.Button tvLoginStep1Button;
public final android.widget.TextView tvLoginStep1Connecting;
public final android.widget.TextView tvVersionName;
public LoginFragmentStep1Binding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
editLoginStep1PasswordText=v(R.id.edit_login_step1_password_text);
editLoginStep1UsernameText=v(R.id.edit_login_step1_username_text);
imgLogo=v(R.id.img_logo);
imgSecondaryLogo=v(R.id.img_secondary_logo);
pbLoginStep1=v(R.id.pb_login_step1);
tvLoginStep1Button=v(R.id.tv_login_step1_button);
tvLoginStep1Connecting=v(R.id.tv_login_step1_connecting);
tvVersionName=v(R.id.tv_version_name);
}
/**
 * A plain field with no change notification. setViewModel does not refresh any view, so callers
 * must push values to the views themselves.
 */
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static LoginFragmentStep1Binding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static LoginFragmentStep1Binding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new LoginFragmentStep1Binding(null, inf(i, R.layout.fragment_login_step1, p, a));}
/**
 * A new binding from bind starts with a null view model; the value is not carried over from
 * another binding of the same root.
 */
public static LoginFragmentStep1Binding bind(View v) {return new LoginFragmentStep1Binding(null, v);}
}
