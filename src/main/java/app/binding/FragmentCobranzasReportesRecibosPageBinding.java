/*
 * Abstract binding for the fragment_cobranzas_reportes_recibos_page layout: card backgrounds, a
 * data table card, a chart card with a PieChart, a RecyclerView inside a NestedScrollView, and
 * several TextViews. The constructor stores each view once and then points seven more fields at
 * objects it has already stored. Two names can therefore reach one view. For example, setting text
 * on amountText changes the same TextView as tvProcesadas. Instances come from the static inflate
 * overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentCobranzasReportesRecibosPageBinding extends ViewDataBinding {
  public final ConstraintLayout etProcesadasCardBackground;

  public final ConstraintLayout etRindeCardBackground;

  public final CardView cvDatatable;

  public final CardView cvGrafica;

  public final ConstraintLayout etGraficaCardBackground;

  public final PieChart pcGraphic;

  public final CardView cvTotales;

  public final ConstraintLayout etFbr2DetalleCardBackground;

  public final RecyclerView rvDetalle;

  /**
   * Scroll container that wraps the page content.
   */
  public final NestedScrollView nsvScroll;

  public final TextView tvProcesadasTitle;

  public final TextView tvProcesadasSubtitle;

  public final TextView tvProcesadas;

  public final TextView tvFbr2Detalle1;

  public final TextView tvFbr2Detalle2;

  public final TextView tvFbr0TipoFcr;

  public final TextView tvRindeTitle;

  /** Names the receipts page uses for the views above. */
  public final RecyclerView recyclerList;

  /**
   * Same object as cvGrafica.
   */
  public final CardView listLayout;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView titleText;

  public final TextView statusText;

  /**
   * Same PieChart as pcGraphic, so settings made through either name apply to one chart.
   */
  public final PieChart mChartTiposDePago;

  /**
   * Receives 17 views. The alias fields get no parameters of their own; they only copy references
   * already assigned.
   */
  public FragmentCobranzasReportesRecibosPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout etProcesadasCardBackground,
      ConstraintLayout etRindeCardBackground, CardView cvDatatable, CardView cvGrafica,
      ConstraintLayout etGraficaCardBackground, PieChart pcGraphic, CardView cvTotales,
      ConstraintLayout etFbr2DetalleCardBackground, RecyclerView rvDetalle,
      NestedScrollView nsvScroll, TextView tvProcesadasTitle, TextView tvProcesadasSubtitle,
      TextView tvProcesadas, TextView tvFbr2Detalle1, TextView tvFbr2Detalle2,
      TextView tvFbr0TipoFcr, TextView tvRindeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProcesadasCardBackground = etProcesadasCardBackground;
    this.etRindeCardBackground = etRindeCardBackground;
    this.cvDatatable = cvDatatable;
    this.cvGrafica = cvGrafica;
    this.etGraficaCardBackground = etGraficaCardBackground;
    this.pcGraphic = pcGraphic;
    this.cvTotales = cvTotales;
    this.etFbr2DetalleCardBackground = etFbr2DetalleCardBackground;
    this.rvDetalle = rvDetalle;
    this.nsvScroll = nsvScroll;
    this.tvProcesadasTitle = tvProcesadasTitle;
    this.tvProcesadasSubtitle = tvProcesadasSubtitle;
    this.tvProcesadas = tvProcesadas;
    this.tvFbr2Detalle1 = tvFbr2Detalle1;
    this.tvFbr2Detalle2 = tvFbr2Detalle2;
    this.tvFbr0TipoFcr = tvFbr0TipoFcr;
    this.tvRindeTitle = tvRindeTitle;
    // From here on no new views are stored. For example, recyclerList and rvDetalle are one
    // RecyclerView, so an adapter set on one is seen through the other.
    this.recyclerList = rvDetalle;
    this.listLayout = cvGrafica;
    this.subtitleText = tvProcesadasSubtitle;
    this.amountText = tvProcesadas;
    this.titleText = tvProcesadasTitle;
    // statusText refers to the same TextView as tvRindeTitle.
    this.statusText = tvRindeTitle;
    this.mChartTiposDePago = pcGraphic;
  }

  @NonNull
  public static FragmentCobranzasReportesRecibosPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCobranzasReportesRecibosPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library inflates the layout and returns its binding. The alias fields are filled in the
    // constructor, so they are ready as soon as this returns.
    return ViewDataBinding.<FragmentCobranzasReportesRecibosPageBinding>inflateInternal(inflater, R.layout.fragment_cobranzas_reportes_recibos_page, root, attachToRoot, component);
  }
}
