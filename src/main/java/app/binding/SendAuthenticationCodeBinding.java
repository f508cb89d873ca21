/*
 * Gives a login screen that takes a six-digit code typed access to its views: six digit fields,
 * verify and resend buttons, two progress bars, status texts and the logo, all found once by id.
 * It also carries an untyped view-model reference that the class only stores and returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_login_send_authentication_code. */
public class SendAuthenticationCodeBinding extends SimpleBinding {
public final android.widget.Button btnResend;
public final android.widget.Button btnResendContainer;
public final android.widget.Button btnVerify;
public final android.widget.ProgressBar cpiTimeToEnableButton;
/**
 * The six digits are separate views, so any joining of them into one code happens outside this
 * binding.
 */
public final android.widget.EditText etCodeDigit1;
public final android.widget.EditText etCodeDigit2;
public final android.widget.EditText etCodeDigit3;
public final android.widget.EditText etCodeDigit4;
public final android.widget.EditText etCodeDigit5;
public final android.widget.EditText etCodeDigit6;
public final android.widget.LinearLayout footerText;
public final android.widget.ImageView ivLogo;
public final android.widget.LinearLayout layoutMasuno;
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView tvCodeSent;
public final android.widget.TextView tvProgress;
/**
 * Each lookup runs after super returns, because v searches getRoot(), which the superclass sets.
 */
public SendAuthenticationCodeBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnResend=v(R.id.btn_resend);
btnResendContainer=v(R.id.btn_resend_container);
btnVerify=v(R.id.btn_verify);
cpiTimeToEnableButton=v(R.id.cpi_time_to_enable_button);
etCodeDigit1=v(R.id.et_code_digit1);
etCodeDigit2=v(R.id.et_code_digit2);
etCodeDigit3=v(R.id.et_code_digit3);
etCodeDigit4=v(R.id.et_code_digit4);
etCodeDigit5=v(R.id.et_code_digit5);
etCodeDigit6=v(R.id.et_code_digit6);
footerText=v(R.id.footer_text);
ivLogo=v(R.id.iv_logo);
layoutMasuno=v(R.id.layout_masuno);
progressBar=v(R.id.progress_bar);
tvCodeSent=v(R.id.tv_code_sent);
tvProgress=v(R.id.tv_progress);
}
/**
 * Kept as a plain Object, with no type check and no observation.
 */
private Object mViewModel;
/**
 * Only stores the reference; executeBindings does nothing, so no view changes when it is set.
 */
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static SendAuthenticationCodeBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * With a parent and attach true, the binding is built on the added child, not on p.
 */
public static SendAuthenticationCodeBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new SendAuthenticationCodeBinding(null, inf(i, R.layout.fragment_login_send_authentication_code, p, a));}
public static SendAuthenticationCodeBinding bind(View v) {return new SendAuthenticationCodeBinding(null, v);}
}
