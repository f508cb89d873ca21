/*
 * Exposes the views of layout fragment_login_with_email: the email and password fields, the login
 * button, the progress bar and its text, and three logo views. All are set by id in the
 * constructor. It also holds a view model that is only stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_login_with_email. */
public class LoginWithEmailBinding extends SimpleBinding {
/**
 * axumLogoView and masunoLogo are typed as plain View, so image calls on them need a cast to the
 * actual view class.
 */
public final android.view.View axumLogoView;
public final android.widget.EditText emailEditText;
public final android.widget.Button loginButton;
public final android.widget.ImageView logoImage;
public final android.view.View masunoLogo;
public final android.widget.EditText passwordEditText;
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView progressText;
public LoginWithEmailBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
axumLogoView=v(R.id.axum_logo_view);
emailEditText=v(R.id.email_edit_text);
loginButton=v(R.id.login_button);
logoImage=v(R.id.logo_image);
masunoLogo=v(R.id.masuno_logo);
passwordEditText=v(R.id.password_edit_text);
progressBar=v(R.id.progress_bar);
progressText=v(R.id.progress_text);
}
/**
 * Starts null on every new binding and is never read by the views. setViewModel only replaces the
 * reference.
 */
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static LoginWithEmailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static LoginWithEmailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new LoginWithEmailBinding(null, inf(i, R.layout.fragment_login_with_email, p, a));}
public static LoginWithEmailBinding bind(View v) {return new LoginWithEmailBinding(null, v);}
}
