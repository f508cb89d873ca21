/*
 * Exposes an info button and a recycler view from one layout as final fields, set once in the
 * constructor through v. It adds an Object view-model slot and factories that either inflate or
 * bind, each with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout pdv_volumen_general_volumen_real. */
public class PDVVolumenGeneralVolumenRealBinding extends SimpleBinding {
public final android.widget.Button infoButton;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public PDVVolumenGeneralVolumenRealBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
infoButton=v(R.id.info_button);
recyclerView=v(R.id.recycler_view);
}
private Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static PDVVolumenGeneralVolumenRealBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static PDVVolumenGeneralVolumenRealBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new PDVVolumenGeneralVolumenRealBinding(null, inf(i, R.layout.pdv_volumen_general_volumen_real, p, a));}
/**
 * The given view is used as is, with no new inflation, and the constructor reads both fields from
 * this layout's ids.
 */
public static PDVVolumenGeneralVolumenRealBinding bind(View v) {return new PDVVolumenGeneralVolumenRealBinding(null, v);}
}
