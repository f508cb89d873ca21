/*
 * Binds fragment_login_are_you_seller by finding eleven views by id, among them the seller and
 * buyer buttons and their frames. They are passed in parameter order to
 * FragmentLoginAreYouSellerBinding.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_login_are_you_seller: finds the views of FragmentLoginAreYouSellerBinding by id. */
public class FragmentLoginAreYouSellerBinding2 extends FragmentLoginAreYouSellerBinding {
public FragmentLoginAreYouSellerBinding2(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.logo_image)
, f(root,R.id.seller_button)
, f(root,R.id.buyer_button)
, f(root,R.id.guideline)
, f(root,R.id.icon_image)
, f(root,R.id.root_layout)
, f(root,R.id.seller_frame)
, f(root,R.id.buyer_frame)
, f(root,R.id.spacer)
, f(root,R.id.title_text)
, f(root,R.id.subtitle_text));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Writes the parent's mViewModel field; since executeBindings is empty, no view reflects the model
 * until other code reads it.
 */
@Override public void setViewModel(com.fenmelor.pic.login.LoginViewModel x){mViewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
