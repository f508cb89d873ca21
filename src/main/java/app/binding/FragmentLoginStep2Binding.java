/*
 * Binds fragment_login_step2 by finding sixteen views by id and passing them by position to
 * LoginStep2Binding. They cover the email and password inputs with their layouts, the login
 * button, the progress bar and the loading layout.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_login_step2: finds the views of LoginStep2Binding by id. */
public class FragmentLoginStep2Binding extends LoginStep2Binding {
public FragmentLoginStep2Binding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.image_back)
, f(root,R.id.login_button)
, f(root,R.id.layout_root)
, f(root,R.id.email_input)
, f(root,R.id.password_input)
, f(root,R.id.guideline)
, f(root,R.id.image_brand)
, f(root,R.id.layout_content)
, f(root,R.id.progress_bar)
, f(root,R.id.layout_loading)
, f(root,R.id.space)
, f(root,R.id.email_layout)
, f(root,R.id.password_layout)
, f(root,R.id.title_text)
, f(root,R.id.subtitle_text)
, f(root,R.id.forgot_password_text));
// Done last, once the parent holds every view, so getBinding on the root returns this fully built
// instance.
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Only stored; hasPendingBindings always reports false, so callers have no pending work to flush.
 */
@Override public void setViewModel(com.fenmelor.pic.login.LoginViewModel x){mViewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
