/*
 * Declares the views of layout row_avance_volumen_subitem: a PieChart from the MPAndroidChart
 * library, three images, and four texts for name, objetivo, real and tendencia. The concrete
 * SubitemChartBinding supplies them through the protected constructor. inflate goes through
 * ViewDataBinding.inflateInternal, and bind builds a SubitemChartBinding directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout row_avance_volumen_subitem; SubitemChartBinding finds them. */
public abstract class LorreBexItemBinding extends ViewDataBinding {
public final android.widget.ImageView indicatorReal;
public final android.widget.ImageView indicatorTendencia;
public final com.github.mikephil.charting.charts.PieChart chartSubitem;
public final android.widget.ImageView grayDot;
public final android.widget.TextView textObjetivo;
public final android.widget.TextView textReal;
public final android.widget.TextView textTendencia;
public final android.widget.TextView textName;
/**
 * The three ImageViews and four TextViews share types, so the positional arguments must match the
 * field order here. A swap still compiles but binds, say, textReal to the tendencia text.
 */
protected LorreBexItemBinding(Object c, View root, int n, android.widget.ImageView indicatorReal, android.widget.ImageView indicatorTendencia, com.github.mikephil.charting.charts.PieChart chartSubitem, android.widget.ImageView grayDot, android.widget.TextView textObjetivo, android.widget.TextView textReal, android.widget.TextView textTendencia, android.widget.TextView textName) {
super(c, root, n);
this.indicatorReal=indicatorReal;this.indicatorTendencia=indicatorTendencia;this.chartSubitem=chartSubitem;this.grayDot=grayDot;this.textObjetivo=textObjetivo;this.textReal=textReal;this.textTendencia=textTendencia;this.textName=textName;

}
public static LorreBexItemBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static LorreBexItemBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.row_avance_volumen_subitem, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Uses the default component, which stays null unless one was set through
 * DataBindingUtil.setDefaultComponent.
 */
public static LorreBexItemBinding bind(View v) {return new SubitemChartBinding(DataBindingUtil.getDefaultComponent(), v);}
}
