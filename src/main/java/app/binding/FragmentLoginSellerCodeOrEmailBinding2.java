/*
 * Binds fragment_login_seller_code_or_email by resolving eleven views and handing them
 * positionally to FragmentLoginSellerCodeOrEmailBinding. The views are the next and back buttons,
 * the image, guideline, background, layouts, space and both texts.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_login_seller_code_or_email: finds the views of FragmentLoginSellerCodeOrEmailBinding by id. */
public class FragmentLoginSellerCodeOrEmailBinding2 extends FragmentLoginSellerCodeOrEmailBinding {
public FragmentLoginSellerCodeOrEmailBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.image)
, f(root,R.id.btn_next)
, f(root,R.id.btn_back)
, f(root,R.id.guideline)
, f(root,R.id.background_bottom)
, f(root,R.id.constraint_layout2)
, f(root,R.id.frame_layout)
, f(root,R.id.layout)
, f(root,R.id.space)
, f(root,R.id.tv_description)
, f(root,R.id.tv_title));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * The model goes into loginViewModel, the name this parent uses, not mViewModel or viewModel;
 * nothing is bound from it here.
 */
@Override public void setLoginViewModel(com.fenmelor.pic.login.LoginViewModel x){loginViewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
