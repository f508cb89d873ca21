/*
 * Holds two views named as buttons and a subtitle text view from one volume-menu layout, each read
 * once in the constructor through v. The factories inflate the layout or wrap an existing view,
 * each with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_profile_pdv_volumen. */
public class ProfilePdvVolumenBinding extends SimpleBinding {
/**
 * Both button fields are typed as plain View, so only View methods such as setOnClickListener are
 * reachable without a cast.
 */
public final android.view.View profilePdvVolFragmentBtnVolCerveza;
public final android.view.View profilePdvVolFragmentBtnVolGeneral;
public final android.widget.TextView profilePdvVolFragmentTvSubTitle;
public ProfilePdvVolumenBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
profilePdvVolFragmentBtnVolCerveza=v(R.id.profile_pdv_vol_fragment_btn_vol_cerveza);
profilePdvVolFragmentBtnVolGeneral=v(R.id.profile_pdv_vol_fragment_btn_vol_general);
profilePdvVolFragmentTvSubTitle=v(R.id.profile_pdv_vol_fragment_tv_sub_title);
}
public static ProfilePdvVolumenBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ProfilePdvVolumenBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ProfilePdvVolumenBinding(null, inf(i, R.layout.fragment_profile_pdv_volumen, p, a));}
public static ProfilePdvVolumenBinding bind(View v) {return new ProfilePdvVolumenBinding(null, v);}
}
