/*
 * Binds fragment_avance_page, exposing seventeen views in two parallel blocks, cobertura and
 * volumen, each with a detail button, a PieChart, a status image and current, status and total
 * texts, plus a manual button for cobertura, an info button, an old-data warning, a monthly
 * container and an active-focos text. The constructor assigns each field from v by its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_avance_page. */
public class FragmentAvanceGeneralBinding extends SimpleBinding {
public final android.widget.Button buttonCoberturaDetail;
public final android.widget.Button buttonCoberturaManual;
public final android.widget.Button buttonInfo;
public final android.widget.Button buttonVolumenDetail;
/**
 * Both charts are PieChart views from the com.github.mikephil.charting library.
 */
public final com.github.mikephil.charting.charts.PieChart chartCobertura;
public final com.github.mikephil.charting.charts.PieChart chartVolumen;
public final android.widget.ImageView imageCoberturaStatus;
public final android.widget.ImageView imageVolumenStatus;
public final android.widget.LinearLayout monthlyInfoContainer;
/**
 * oldDataWarning is typed as a plain View, so any view class in the layout fits it.
 */
public final android.view.View oldDataWarning;
public final android.widget.TextView textCoberturaCurrent;
public final android.widget.TextView textCoberturaStatus;
public final android.widget.TextView textCoberturaTotal;
public final android.widget.TextView textFocosActivos;
public final android.widget.TextView textVolumenCurrent;
public final android.widget.TextView textVolumenStatus;
public final android.widget.TextView textVolumenTotal;
/**
 * Assignments follow field order; each field is final, so it must be set exactly once here.
 */
public FragmentAvanceGeneralBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
buttonCoberturaDetail=v(R.id.button_cobertura_detail);
buttonCoberturaManual=v(R.id.button_cobertura_manual);
buttonInfo=v(R.id.button_info);
buttonVolumenDetail=v(R.id.button_volumen_detail);
chartCobertura=v(R.id.chart_cobertura);
chartVolumen=v(R.id.chart_volumen);
imageCoberturaStatus=v(R.id.image_cobertura_status);
imageVolumenStatus=v(R.id.image_volumen_status);
monthlyInfoContainer=v(R.id.monthly_info_container);
oldDataWarning=v(R.id.old_data_warning);
textCoberturaCurrent=v(R.id.text_cobertura_current);
textCoberturaStatus=v(R.id.text_cobertura_status);
textCoberturaTotal=v(R.id.text_cobertura_total);
textFocosActivos=v(R.id.text_focos_activos);
textVolumenCurrent=v(R.id.text_volumen_current);
textVolumenStatus=v(R.id.text_volumen_status);
textVolumenTotal=v(R.id.text_volumen_total);
}
public static FragmentAvanceGeneralBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * The component is null; the root is attached to p only when a is true.
 */
public static FragmentAvanceGeneralBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentAvanceGeneralBinding(null, inf(i, R.layout.fragment_avance_page, p, a));}
public static FragmentAvanceGeneralBinding bind(View v) {return new FragmentAvanceGeneralBinding(null, v);}
}
