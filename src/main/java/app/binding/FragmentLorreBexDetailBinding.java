/*
 * Declares the typed view fields of layout fragment_avance_volumen_detail and controls how
 * instances are made. There are twenty-six constructor views, among them two PieChart instances, a
 * RecyclerView and a NestedScrollView. Subclasses pass every view into the protected constructor,
 * which copies them into final fields and then looks up animationView itself. Inflate goes through
 * ViewDataBinding with the default component, while bind always builds a SueldoPanelBinding. The
 * fragment and view model are plain slots: setFragment is left for subclasses, and the view model
 * is stored untyped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_avance_volumen_detail; SueldoPanelBinding finds them. */
public abstract class FragmentLorreBexDetailBinding extends ViewDataBinding {
public final android.widget.ImageView blueDot;
public final android.widget.ImageView blueLightDot;
public final android.view.View divider;
public final android.widget.ImageView grayDot;
public final android.widget.ImageView btnInfo;
public final android.widget.LinearLayout layPanel;
public final androidx.constraintlayout.widget.ConstraintLayout layoutCharts;
public final android.widget.RelativeLayout layoutItems;
public final androidx.cardview.widget.CardView layoutSueldo;
public final com.github.mikephil.charting.charts.PieChart mChartInner;
public final com.github.mikephil.charting.charts.PieChart mChartOuter;
public final androidx.recyclerview.widget.RecyclerView rvSources;
public final androidx.core.widget.NestedScrollView scroll;
public final com.fenmelor.pic.views.HeaderDividerCustom topDivider;
public final android.widget.TextView tvMediaNecesariaLabel;
public final android.widget.TextView tvMediaNecesaria;
public final android.widget.TextView tvMediaRealLabel;
public final android.widget.TextView tvMediaReal;
public final android.widget.TextView txtObjetivo;
public final android.widget.TextView tvTarget;
public final android.widget.TextView txtReal;
public final android.widget.TextView tvReal;
public final android.widget.TextView txtTendencia;
public final android.widget.TextView tvTendencia;
public final android.widget.TextView tvName;
public final android.widget.TextView txtVolumenDiscriminado;
/**
 * Unlike the other fields it is not a constructor parameter; the constructor resolves it from
 * root, so it is null when the inflated layout has no animation_view.
 */
public final android.view.View animationView;
/**
 * The int goes to ViewDataBinding as the number of observed local fields. The views are assigned
 * purely by position, so a subclass that passes two same-typed views in swapped order still
 * compiles and mislabels them.
 */
protected FragmentLorreBexDetailBinding(Object c, View root, int n, android.widget.ImageView blueDot, android.widget.ImageView blueLightDot, android.view.View divider, android.widget.ImageView grayDot, android.widget.ImageView btnInfo, android.widget.LinearLayout layPanel, androidx.constraintlayout.widget.ConstraintLayout layoutCharts, android.widget.RelativeLayout layoutItems, androidx.cardview.widget.CardView layoutSueldo, com.github.mikephil.charting.charts.PieChart mChartInner, com.github.mikephil.charting.charts.PieChart mChartOuter, androidx.recyclerview.widget.RecyclerView rvSources, androidx.core.widget.NestedScrollView scroll, com.fenmelor.pic.views.HeaderDividerCustom topDivider, android.widget.TextView tvMediaNecesariaLabel, android.widget.TextView tvMediaNecesaria, android.widget.TextView tvMediaRealLabel, android.widget.TextView tvMediaReal, android.widget.TextView txtObjetivo, android.widget.TextView tvTarget, android.widget.TextView txtReal, android.widget.TextView tvReal, android.widget.TextView txtTendencia, android.widget.TextView tvTendencia, android.widget.TextView tvName, android.widget.TextView txtVolumenDiscriminado) {
super(c, root, n);
this.blueDot=blueDot;this.blueLightDot=blueLightDot;this.divider=divider;this.grayDot=grayDot;this.btnInfo=btnInfo;this.layPanel=layPanel;this.layoutCharts=layoutCharts;this.layoutItems=layoutItems;this.layoutSueldo=layoutSueldo;this.mChartInner=mChartInner;this.mChartOuter=mChartOuter;this.rvSources=rvSources;this.scroll=scroll;this.topDivider=topDivider;this.tvMediaNecesariaLabel=tvMediaNecesariaLabel;this.tvMediaNecesaria=tvMediaNecesaria;this.tvMediaRealLabel=tvMediaRealLabel;this.tvMediaReal=tvMediaReal;this.txtObjetivo=txtObjetivo;this.tvTarget=tvTarget;this.txtReal=txtReal;this.tvReal=tvReal;this.txtTendencia=txtTendencia;this.tvTendencia=tvTendencia;this.tvName=tvName;this.txtVolumenDiscriminado=txtVolumenDiscriminado;
// Looked up here rather than passed in, so every subclass gets it without changing its super call.
animationView=root.findViewById(R.id.animation_view);
}
/**
 * Public, so it can be set by direct assignment as well as through a subclass's setFragment;
 * getFragment just returns it.
 */
public app.zenterex.base.ZenteRexBaseFragment fragment;
public abstract void setFragment(app.zenterex.base.ZenteRexBaseFragment x);
public app.zenterex.base.ZenteRexBaseFragment getFragment(){return fragment;}
/**
 * Untyped, so callers must cast what getViewModel returns; setting it causes no rebind.
 */
public Object mViewModel;
public void setViewModel(Object x){mViewModel=x;}
public Object getViewModel(){return mViewModel;}
public static FragmentLorreBexDetailBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * inflateInternal inflates through DataBindingUtil, so the concrete class returned is whichever
 * one the data binding mapper registers for fragment_avance_volumen_detail.
 */
public static FragmentLorreBexDetailBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_avance_volumen_detail, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Always a SueldoPanelBinding, whatever layout the given root came from, so v should be a root of
 * this layout for the lookups to find its views.
 */
public static FragmentLorreBexDetailBinding bind(View v) {return new SueldoPanelBinding(DataBindingUtil.getDefaultComponent(), v);}
}
