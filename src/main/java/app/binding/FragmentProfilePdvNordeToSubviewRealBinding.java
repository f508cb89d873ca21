/*
 * Binds fragment_profile_pdv_volumen_general_subview_real to PdvNordeToSubviewBinding with three
 * views, an image, a list and a text, found by id in that order.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_volumen_general_subview_real: finds the views of PdvNordeToSubviewBinding by id. */
public class FragmentProfilePdvNordeToSubviewRealBinding extends PdvNordeToSubviewBinding {
public FragmentProfilePdvNordeToSubviewRealBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.imageView)
, f(root,R.id.recycler_view)
, f(root,R.id.text_view));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * Setting the PDVNordeToViewModel only stores it; the empty executeBindings means no view reads it
 * through this class.
 */
@Override public void setViewModel(com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel x){viewModel=x;}
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
