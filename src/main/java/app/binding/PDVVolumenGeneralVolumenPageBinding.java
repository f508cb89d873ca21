/*
 * Wraps a layout whose only exposed view is a recycler view, assigned once in the constructor
 * through v. It also keeps an untyped view model that is only stored and returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_volumen_general_subview_hl. */
public class PDVVolumenGeneralVolumenPageBinding extends SimpleBinding {
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public PDVVolumenGeneralVolumenPageBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
recyclerView=v(R.id.recycler_view);
}
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
/**
 * The one-argument form forwards a null parent and false for attaching, so the two overloads
 * differ only in those defaults.
 */
public static PDVVolumenGeneralVolumenPageBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PDVVolumenGeneralVolumenPageBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PDVVolumenGeneralVolumenPageBinding(null, inf(i, R.layout.fragment_profile_pdv_volumen_general_subview_hl, p, a));}
public static PDVVolumenGeneralVolumenPageBinding bind(View v) {return new PDVVolumenGeneralVolumenPageBinding(null, v);}
}
