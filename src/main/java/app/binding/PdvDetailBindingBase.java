/*
 * Declares 74 views of one profile screen layout as public final fields and leaves finding them to
 * a subclass, which passes every view into the protected constructor in declaration order. The
 * fields fall into families that share a section word: eleven cards, eight section icons with
 * eight titles, ten counter text views, and action image buttons that pair with panels and labels.
 * inflate obtains the binding from the data-binding library using the default component, while
 * bind constructs PdvDetailBinding directly on an existing root. Both return this abstract type,
 * so callers reach the views only through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_profile_pdv; PdvDetailBinding finds them. */
public abstract class PdvDetailBindingBase extends ViewDataBinding {
/**
 * The Misiones notification frame and text view come first, ahead of the alphabetical run that
 * follows, and the constructor parameters keep that same order.
 */
public final android.widget.FrameLayout frameLayoutMisionesNotification;
public final android.widget.TextView textViewMisionesNotification;
/**
 * Five plain Buttons. SendInfo and SendInfoDisable are two distinct views, not one button with two
 * states, so each keeps its own visibility and listener.
 */
public final android.widget.Button buttonCheckIn;
public final android.widget.Button buttonCheckOut;
public final android.widget.Button buttonCompetencia;
public final android.widget.Button buttonSendInfo;
public final android.widget.Button buttonSendInfoDisable;
/**
 * Eleven cards. Eight of them share their section word with an img…ProfilePDV icon and a
 * title…ProfilePDV text view below, while Main, Obs and Volumen have no such pair.
 */
public final androidx.cardview.widget.CardView cardViewCensos;
public final androidx.cardview.widget.CardView cardViewCobertura;
public final androidx.cardview.widget.CardView cardViewCobros;
public final androidx.cardview.widget.CardView cardViewExhibidores;
public final androidx.cardview.widget.CardView cardViewFacturas;
public final androidx.cardview.widget.CardView cardViewMain;
public final androidx.cardview.widget.CardView cardViewMisiones;
public final androidx.cardview.widget.CardView cardViewNegociaciones;
public final androidx.cardview.widget.CardView cardViewObs;
public final androidx.cardview.widget.CardView cardViewPedidos;
public final androidx.cardview.widget.CardView cardViewVolumen;
/**
 * Typed as plain View, so only generic View calls such as setVisibility apply. divider4 has no
 * section word tying it to other fields.
 */
public final android.view.View divider4;
public final android.view.View dividerCtaCte;
public final android.view.View dividerObservaciones;
/**
 * The only scroll container held here; which children it wraps is set by the layout, not by this
 * class.
 */
public final android.widget.HorizontalScrollView horizontalScrollView;
/**
 * Five image buttons. Devolucion, NoCompra, NuevoPedido and Presupuesto each recur in a panel, a
 * label and a tvCantidad counter, while Call has no counterparts.
 */
public final android.widget.ImageButton imageButtonCall;
public final android.widget.ImageButton imageButtonDevolucion;
public final android.widget.ImageButton imageButtonNoCompra;
public final android.widget.ImageButton imageButtonNuevoPedido;
public final android.widget.ImageButton imageButtonPresupuesto;
/**
 * Eight section icons, each matching a card and a title field by its section word. A ninth image,
 * imgWarning, stands outside that scheme.
 */
public final android.widget.ImageView imgCensosProfilePDV;
public final android.widget.ImageView imgCoberturaProfilePDV;
public final android.widget.ImageView imgCobrosProfilePDV;
public final android.widget.ImageView imgExhibidoresProfilePDV;
public final android.widget.ImageView imgFacturasProfilePDV;
public final android.widget.ImageView imgMisionesProfilePDV;
public final android.widget.ImageView imgNegociacionesProfilePDV;
public final android.widget.ImageView imgPedidosProfilePDV;
public final android.widget.ImageView imgWarning;
/**
 * Constraint layout around the action area; unlike the four panel constraint layouts below, it
 * carries no section word.
 */
public final androidx.constraintlayout.widget.ConstraintLayout layoutActions;
/**
 * Four linear layouts: the blue bar; llCuentaCorriente and llObservaciones, which each have
 * matching title, message and divider fields; and llObservacionCtaCtePanel, whose name joins both.
 */
public final android.widget.LinearLayout linearLayoutBlueBar;
public final android.widget.LinearLayout llCuentaCorriente;
public final android.widget.LinearLayout llObservacionCtaCtePanel;
public final android.widget.LinearLayout llObservaciones;
/**
 * One panel per action family named by the image buttons. panelMotivoNoCompra pairs with
 * imageButtonNoCompra even though the words differ.
 */
public final androidx.constraintlayout.widget.ConstraintLayout panelMotivoNoCompra;
public final androidx.constraintlayout.widget.ConstraintLayout panelNuevoDevolucion;
public final androidx.constraintlayout.widget.ConstraintLayout panelNuevoPedido;
public final androidx.constraintlayout.widget.ConstraintLayout panelNuevoPresupuesto;
/**
 * Eleven text views: address, PDV name and subtitle, the title and message texts of the
 * CuentaCorriente/CtaCte and Observaciones blocks, and one label per action family.
 */
public final android.widget.TextView textViewAddress;
public final android.widget.TextView textViewCtaCteMessage;
public final android.widget.TextView textViewCuentaCorrienteTitle;
public final android.widget.TextView textViewDevolucion;
public final android.widget.TextView textViewNoCompra;
public final android.widget.TextView textViewNuevoPedido;
public final android.widget.TextView textViewObservacionesMessage;
public final android.widget.TextView textViewObservacionesTitle;
public final android.widget.TextView textViewPDV;
public final android.widget.TextView textViewPresupuesto;
public final android.widget.TextView textViewSubtitle;
/**
 * Eight section titles, one for each section icon above. Adding a section means adding a card, an
 * icon and a title field, each with a constructor parameter in the same position.
 */
public final android.widget.TextView titleCensosProfilePDV;
public final android.widget.TextView titleCoberturaProfilePDV;
public final android.widget.TextView titleCobrosProfilePDV;
public final android.widget.TextView titleExhibidoresProfilePDV;
public final android.widget.TextView titleFacturasProfilePDV;
public final android.widget.TextView titleMisionesProfilePDV;
public final android.widget.TextView titleNegociacionesProfilePDV;
public final android.widget.TextView titlePedidosProfilePDV;
/**
 * Ten counters. TextView.setText(int) treats an int as a string resource id, so a raw count must
 * be converted to a String first or the resource lookup fails.
 */
public final android.widget.TextView tvCantidadCobertura;
public final android.widget.TextView tvCantidadFacturas;
public final android.widget.TextView tvCantidadHistoricos;
public final android.widget.TextView tvCantidadMotivoNoCompra;
public final android.widget.TextView tvCantidadNegociaciones;
public final android.widget.TextView tvCantidadNuevosDevoluciones;
public final android.widget.TextView tvCantidadNuevosPedidos;
public final android.widget.TextView tvCantidadNuevosPresupuestos;
public final android.widget.TextView tvCantidadPagos;
public final android.widget.TextView tvCantidadRelevamientos;
/**
 * Takes the binding component, root and local field count, then all 74 views positionally in field
 * order. Many neighbours share a type, such as the ten counters, so two swapped arguments still
 * compile and silently bind the wrong view.
 */
protected PdvDetailBindingBase(Object c, View root, int n, android.widget.FrameLayout frameLayoutMisionesNotification, android.widget.TextView textViewMisionesNotification, android.widget.Button buttonCheckIn, android.widget.Button buttonCheckOut, android.widget.Button buttonCompetencia, android.widget.Button buttonSendInfo, android.widget.Button buttonSendInfoDisable, androidx.cardview.widget.CardView cardViewCensos, androidx.cardview.widget.CardView cardViewCobertura, androidx.cardview.widget.CardView cardViewCobros, androidx.cardview.widget.CardView cardViewExhibidores, androidx.cardview.widget.CardView cardViewFacturas, androidx.cardview.widget.CardView cardViewMain, androidx.cardview.widget.CardView cardViewMisiones, androidx.cardview.widget.CardView cardViewNegociaciones, androidx.cardview.widget.CardView cardViewObs, androidx.cardview.widget.CardView cardViewPedidos, androidx.cardview.widget.CardView cardViewVolumen, android.view.View divider4, android.view.View dividerCtaCte, android.view.View dividerObservaciones, android.widget.HorizontalScrollView horizontalScrollView, android.widget.ImageButton imageButtonCall, android.widget.ImageButton imageButtonDevolucion, android.widget.ImageButton imageButtonNoCompra, android.widget.ImageButton imageButtonNuevoPedido, android.widget.ImageButton imageButtonPresupuesto, android.widget.ImageView imgCensosProfilePDV, android.widget.ImageView imgCoberturaProfilePDV, android.widget.ImageView imgCobrosProfilePDV, android.widget.ImageView imgExhibidoresProfilePDV, android.widget.ImageView imgFacturasProfilePDV, android.widget.ImageView imgMisionesProfilePDV, android.widget.ImageView imgNegociacionesProfilePDV, android.widget.ImageView imgPedidosProfilePDV, android.widget.ImageView imgWarning, androidx.constraintlayout.widget.ConstraintLayout layoutActions, android.widget.LinearLayout linearLayoutBlueBar, android.widget.LinearLayout llCuentaCorriente, android.widget.LinearLayout llObservacionCtaCtePanel, android.widget.LinearLayout llObservaciones, androidx.constraintlayout.widget.ConstraintLayout panelMotivoNoCompra, androidx.constraintlayout.widget.ConstraintLayout panelNuevoDevolucion, androidx.constraintlayout.widget.ConstraintLayout panelNuevoPedido, androidx.constraintlayout.widget.ConstraintLayout panelNuevoPresupuesto, android.widget.TextView textViewAddress, android.widget.TextView textViewCtaCteMessage, android.widget.TextView textViewCuentaCorrienteTitle, android.widget.TextView textViewDevolucion, android.widget.TextView textViewNoCompra, android.widget.TextView textViewNuevoPedido, android.widget.TextView textViewObservacionesMessage, android.widget.TextView textViewObservacionesTitle, android.widget.TextView textViewPDV, android.widget.TextView textViewPresupuesto, android.widget.TextView textViewSubtitle, android.widget.TextView titleCensosProfilePDV, android.widget.TextView titleCoberturaProfilePDV, android.widget.TextView titleCobrosProfilePDV, android.widget.TextView titleExhibidoresProfilePDV, android.widget.TextView titleFacturasProfilePDV, android.widget.TextView titleMisionesProfilePDV, android.widget.TextView titleNegociacionesProfilePDV, android.widget.TextView titlePedidosProfilePDV, android.widget.TextView tvCantidadCobertura, android.widget.TextView tvCantidadFacturas, android.widget.TextView tvCantidadHistoricos, android.widget.TextView tvCantidadMotivoNoCompra, android.widget.TextView tvCantidadNegociaciones, android.widget.TextView tvCantidadNuevosDevoluciones, android.widget.TextView tvCantidadNuevosPedidos, android.widget.TextView tvCantidadNuevosPresupuestos, android.widget.TextView tvCantidadPagos, android.widget.TextView tvCantidadRelevamientos) {
// The int is the count of observable local fields the data-binding base tracks.
super(c, root, n);
// Each final field is set exactly once here, straight from its parameter and with no null check,
// so a null argument leaves that field null for the life of the binding.
this.frameLayoutMisionesNotification=frameLayoutMisionesNotification;this.textViewMisionesNotification=textViewMisionesNotification;this.buttonCheckIn=buttonCheckIn;this.buttonCheckOut=buttonCheckOut;this.buttonCompetencia=buttonCompetencia;this.buttonSendInfo=buttonSendInfo;this.buttonSendInfoDisable=buttonSendInfoDisable;this.cardViewCensos=cardViewCensos;this.cardViewCobertura=cardViewCobertura;this.cardViewCobros=cardViewCobros;this.cardViewExhibidores=cardViewExhibidores;this.cardViewFacturas=cardViewFacturas;this.cardViewMain=cardViewMain;this.cardViewMisiones=cardViewMisiones;this.cardViewNegociaciones=cardViewNegociaciones;this.cardViewObs=cardViewObs;this.cardViewPedidos=cardViewPedidos;this.cardViewVolumen=cardViewVolumen;this.divider4=divider4;this.dividerCtaCte=dividerCtaCte;this.dividerObservaciones=dividerObservaciones;this.horizontalScrollView=horizontalScrollView;this.imageButtonCall=imageButtonCall;this.imageButtonDevolucion=imageButtonDevolucion;this.imageButtonNoCompra=imageButtonNoCompra;this.imageButtonNuevoPedido=imageButtonNuevoPedido;this.imageButtonPresupuesto=imageButtonPresupuesto;this.imgCensosProfilePDV=imgCensosProfilePDV;this.imgCoberturaProfilePDV=imgCoberturaProfilePDV;this.imgCobrosProfilePDV=imgCobrosProfilePDV;this.imgExhibidoresProfilePDV=imgExhibidoresProfilePDV;this.imgFacturasProfilePDV=imgFacturasProfilePDV;this.imgMisionesProfilePDV=imgMisionesProfilePDV;this.imgNegociacionesProfilePDV=imgNegociacionesProfilePDV;this.imgPedidosProfilePDV=imgPedidosProfilePDV;this.imgWarning=imgWarning;this.layoutActions=layoutActions;this.linearLayoutBlueBar=linearLayoutBlueBar;this.llCuentaCorriente=llCuentaCorriente;this.llObservacionCtaCtePanel=llObservacionCtaCtePanel;this.llObservaciones=llObservaciones;this.panelMotivoNoCompra=panelMotivoNoCompra;this.panelNuevoDevolucion=panelNuevoDevolucion;this.panelNuevoPedido=panelNuevoPedido;this.panelNuevoPresupuesto=panelNuevoPresupuesto;this.textViewAddress=textViewAddress;this.textViewCtaCteMessage=textViewCtaCteMessage;this.textViewCuentaCorrienteTitle=textViewCuentaCorrienteTitle;this.textViewDevolucion=textViewDevolucion;this.textViewNoCompra=textViewNoCompra;this.textViewNuevoPedido=textViewNuevoPedido;this.textViewObservacionesMessage=textViewObservacionesMessage;this.textViewObservacionesTitle=textViewObservacionesTitle;this.textViewPDV=textViewPDV;this.textViewPresupuesto=textViewPresupuesto;this.textViewSubtitle=textViewSubtitle;this.titleCensosProfilePDV=titleCensosProfilePDV;this.titleCoberturaProfilePDV=titleCoberturaProfilePDV;this.titleCobrosProfilePDV=titleCobrosProfilePDV;this.titleExhibidoresProfilePDV=titleExhibidoresProfilePDV;this.titleFacturasProfilePDV=titleFacturasProfilePDV;this.titleMisionesProfilePDV=titleMisionesProfilePDV;this.titleNegociacionesProfilePDV=titleNegociacionesProfilePDV;this.titlePedidosProfilePDV=titlePedidosProfilePDV;this.tvCantidadCobertura=tvCantidadCobertura;this.tvCantidadFacturas=tvCantidadFacturas;this.tvCantidadHistoricos=tvCantidadHistoricos;this.tvCantidadMotivoNoCompra=tvCantidadMotivoNoCompra;this.tvCantidadNegociaciones=tvCantidadNegociaciones;this.tvCantidadNuevosDevoluciones=tvCantidadNuevosDevoluciones;this.tvCantidadNuevosPedidos=tvCantidadNuevosPedidos;this.tvCantidadNuevosPresupuestos=tvCantidadNuevosPresupuestos;this.tvCantidadPagos=tvCantidadPagos;this.tvCantidadRelevamientos=tvCantidadRelevamientos;

}
/**
 * Forwards a null parent and attach flag false, so the returned root is detached, and its layout_
 * attributes are not applied at inflation because no parent exists to build layout params.
 */
public static PdvDetailBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * inflateInternal inflates through DataBindingUtil and returns the binding the data-binding mapper
 * registers for this layout, cast to this abstract type. A mapper entry of another class would
 * fail with ClassCastException at this return.
 */
public static PdvDetailBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_profile_pdv, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Skips inflation and the mapper and always builds PdvDetailBinding on the given root with the
 * default component. inflate, in contrast, returns whatever class the mapper supplies.
 */
public static PdvDetailBindingBase bind(View v) {return new PdvDetailBinding(DataBindingUtil.getDefaultComponent(), v);}
}
