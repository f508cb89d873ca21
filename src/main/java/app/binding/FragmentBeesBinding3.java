/*
 * Binds one fragment_bees_page, exposing forty-one views grouped by id prefix: the ccc_bees,
 * digitalization, facturacion and route blocks of labels, values, info buttons and dot images,
 * five pie charts, daily-only and monthly-only views, and four pdvs links. The constructor assigns
 * every field from v with its own id, in declaration order, and the static factories build
 * instances with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_bees_page. */
public class FragmentBeesBinding3 extends SimpleBinding {
/**
 * ccc_bees block: three info buttons, clients-route, daily and monthly, and two label and value
 * pairs.
 */
public final android.widget.Button cccBeesClientsRouteInfoButton;
public final android.widget.Button cccBeesDailyInfoButton;
public final android.widget.TextView cccBeesFirstLabel;
public final android.widget.TextView cccBeesFirstValue;
public final android.widget.Button cccBeesMonthlyInfoButton;
public final android.widget.TextView cccBeesSecondLabel;
public final android.widget.TextView cccBeesSecondValue;
/**
 * Five charts from the com.github.mikephil.charting library; the field names match the ids chart
 * through chart5 one to one.
 */
public final com.github.mikephil.charting.charts.PieChart chart;
public final com.github.mikephil.charting.charts.PieChart chart2;
public final com.github.mikephil.charting.charts.PieChart chart3;
public final com.github.mikephil.charting.charts.PieChart chart4;
public final com.github.mikephil.charting.charts.PieChart chart5;
/**
 * The daily-only and monthly-only fields are typed as plain View, so the layout may use any view
 * class for them; these fields do not themselves hide or show anything.
 */
public final android.view.View dailyOnlyFirstView;
public final android.view.View dailyOnlySecondView;
/**
 * digitalization block: a dot image, a separate third dot typed as View, three label and value
 * pairs, an info button and a title.
 */
public final android.widget.ImageView digitalizationDotImage;
public final android.widget.TextView digitalizationFirstLabel;
public final android.widget.TextView digitalizationFirstValue;
public final android.widget.Button digitalizationInfoButton;
public final android.widget.TextView digitalizationSecondLabel;
public final android.widget.TextView digitalizationSecondValue;
public final android.view.View digitalizationThirdDot;
public final android.widget.TextView digitalizationThirdLabel;
public final android.widget.TextView digitalizationThirdValue;
public final android.widget.TextView digitalizationTitle;
/**
 * facturacion block: two label and value pairs and an info button.
 */
public final android.widget.TextView facturacionFirstLabel;
public final android.widget.TextView facturacionFirstValue;
public final android.widget.Button facturacionInfoButton;
public final android.widget.TextView facturacionSecondLabel;
public final android.widget.TextView facturacionSecondValue;
public final android.view.View monthlyOnlyFirstView;
public final android.view.View monthlyOnlySecondView;
public final android.view.View monthlyOnlyThirdView;
/**
 * The general pdvs link and the type1 to type3 links are plain Views, so any view class with those
 * ids fits.
 */
public final android.view.View pdvsLink;
public final android.view.View pdvsType1Link;
public final android.view.View pdvsType2Link;
public final android.view.View pdvsType3Link;
/**
 * route block: a dot image and two label and value pairs, with no info button of its own.
 */
public final android.widget.ImageView routeDotImage;
public final android.widget.TextView routeFirstLabel;
public final android.widget.TextView routeFirstValue;
public final android.widget.TextView routeSecondLabel;
public final android.widget.TextView routeSecondValue;
/**
 * Each final field is assigned once, from the id that is its name in snake_case, for example
 * cccBeesFirstLabel from ccc_bees_first_label.
 */
public FragmentBeesBinding3(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
cccBeesClientsRouteInfoButton=v(R.id.ccc_bees_clients_route_info_button);
cccBeesDailyInfoButton=v(R.id.ccc_bees_daily_info_button);
cccBeesFirstLabel=v(R.id.ccc_bees_first_label);
cccBeesFirstValue=v(R.id.ccc_bees_first_value);
cccBeesMonthlyInfoButton=v(R.id.ccc_bees_monthly_info_button);
cccBeesSecondLabel=v(R.id.ccc_bees_second_label);
cccBeesSecondValue=v(R.id.ccc_bees_second_value);
chart=v(R.id.chart);
chart2=v(R.id.chart2);
chart3=v(R.id.chart3);
chart4=v(R.id.chart4);
chart5=v(R.id.chart5);
dailyOnlyFirstView=v(R.id.daily_only_first_view);
dailyOnlySecondView=v(R.id.daily_only_second_view);
digitalizationDotImage=v(R.id.digitalization_dot_image);
digitalizationFirstLabel=v(R.id.digitalization_first_label);
digitalizationFirstValue=v(R.id.digitalization_first_value);
digitalizationInfoButton=v(R.id.digitalization_info_button);
digitalizationSecondLabel=v(R.id.digitalization_second_label);
digitalizationSecondValue=v(R.id.digitalization_second_value);
digitalizationThirdDot=v(R.id.digitalization_third_dot);
digitalizationThirdLabel=v(R.id.digitalization_third_label);
digitalizationThirdValue=v(R.id.digitalization_third_value);
digitalizationTitle=v(R.id.digitalization_title);
facturacionFirstLabel=v(R.id.facturacion_first_label);
facturacionFirstValue=v(R.id.facturacion_first_value);
facturacionInfoButton=v(R.id.facturacion_info_button);
facturacionSecondLabel=v(R.id.facturacion_second_label);
facturacionSecondValue=v(R.id.facturacion_second_value);
monthlyOnlyFirstView=v(R.id.monthly_only_first_view);
monthlyOnlySecondView=v(R.id.monthly_only_second_view);
monthlyOnlyThirdView=v(R.id.monthly_only_third_view);
pdvsLink=v(R.id.pdvs_link);
pdvsType1Link=v(R.id.pdvs_type1_link);
pdvsType2Link=v(R.id.pdvs_type2_link);
pdvsType3Link=v(R.id.pdvs_type3_link);
routeDotImage=v(R.id.route_dot_image);
routeFirstLabel=v(R.id.route_first_label);
routeFirstValue=v(R.id.route_first_value);
routeSecondLabel=v(R.id.route_second_label);
routeSecondValue=v(R.id.route_second_value);
}
public static FragmentBeesBinding3 inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * With a parent and a false, the page keeps the parent's layout params without being attached; the
 * component is null.
 */
public static FragmentBeesBinding3 inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentBeesBinding3(null, inf(i, R.layout.fragment_bees_page, p, a));}
public static FragmentBeesBinding3 bind(View v) {return new FragmentBeesBinding3(null, v);}
}
