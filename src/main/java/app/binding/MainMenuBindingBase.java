/*
 * Declares forty-nine views of layout fragment_home: a Toolbar, numbered images and layouts,
 * counter and date labels, and containers whose names start with btn or lay. The concrete
 * MainMenuBinding finds these views and passes them all to the protected constructor, which only
 * stores them. inflate goes through ViewDataBinding.inflateInternal with the default component,
 * and bind builds a MainMenuBinding over an existing root. Every field is final, so a binding
 * stays tied to the views of the root it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenmelor.axum2.R;
/** Views of layout fragment_home; MainMenuBinding finds them. */
public abstract class MainMenuBindingBase extends ViewDataBinding {
/**
 * The four images, five numbered layouts and two numbered texts carry only a number from their id,
 * so nothing here tells one from another beyond that number.
 */
public final android.widget.ImageView imageView01;
public final android.widget.ImageView imageView03;
public final android.widget.ImageView imageView04;
public final android.widget.ImageView imageView11;
public final android.widget.LinearLayout linearLayout01;
public final android.widget.LinearLayout linearLayout02;
public final android.widget.LinearLayout linearLayout03;
public final android.widget.LinearLayout linearLayout05;
public final android.widget.LinearLayout linearLayout06;
public final android.widget.LinearLayout linearLayoutAxum2;
public final android.widget.TextView textView04;
public final android.widget.TextView textView22;
/**
 * The btn fields are not all of one type: six are RelativeLayout, three are LinearLayout and
 * btnGPS is a TextView. Any of them takes a click listener, but casting one to another's type
 * fails.
 */
public final android.widget.RelativeLayout btnActualizar;
public final android.widget.RelativeLayout btnArticulos;
public final android.widget.LinearLayout btnAxum2AvanceMonthly;
public final android.widget.LinearLayout btnAxum2GarneTor;
public final android.widget.RelativeLayout btnClientes;
public final android.widget.RelativeLayout btnEnviar;
public final android.widget.TextView btnGPS;
public final android.widget.RelativeLayout btnGestionVentas;
public final android.widget.RelativeLayout btnHistorialDeVentas;
public final android.widget.LinearLayout btnSettings;
/**
 * documentFechaEntrega sits between the btn and espacioBlanco groups because the field order here
 * matches the constructor's parameter order.
 */
public final android.widget.TextView documentFechaEntrega;
public final android.widget.TextView espacioBlancoArt;
public final android.widget.TextView espacioBlancoClientes;
public final android.widget.TextView espacioBlancoGestion;
public final android.widget.TextView espacioBlancoNov;
public final android.widget.ImageView imgActualizar;
public final android.widget.ImageView imgEnviar;
public final android.widget.LinearLayout lMenuopHistoricos;
public final android.widget.LinearLayout layArticulos;
public final android.widget.LinearLayout layClientes;
public final android.widget.LinearLayout layGPS;
public final android.widget.LinearLayout layPanel;
public final android.widget.LinearLayout layPreDevNoComp;
public final android.widget.LinearLayout laySettings;
/**
 * The lbl fields are nine TextViews of one type, listed next to each other in the constructor. A
 * swapped pair compiles without error and shows each value in the other label.
 */
public final android.widget.TextView lblActualizar;
public final android.widget.TextView lblCantActualizar;
public final android.widget.TextView lblCantArticulos;
public final android.widget.TextView lblCantMensajes;
public final android.widget.TextView lblCantPedidos;
public final android.widget.TextView lblCantPedidosSinEnviar;
public final android.widget.TextView lblEnviar;
public final android.widget.TextView lblUltAct;
public final android.widget.TextView lblUltimoEnvio;
/**
 * The only Toolbar here, from androidx.appcompat. A hosting AppCompatActivity can pass it to
 * setSupportActionBar.
 */
public final androidx.appcompat.widget.Toolbar toolbar;
public final android.widget.TextView tvMenuopHistoricos;
public final android.widget.TextView tvMenuopPedidos;
public final android.widget.TextView tvMnuGestion;
/**
 * Takes all forty-nine views by position, in the exact order of the fields above. Many neighbours
 * share a type, so MainMenuBinding must pass them in this order. Adding or removing a view means
 * changing this signature, the assignments below and that call together.
 */
protected MainMenuBindingBase(Object c, View root, int n, android.widget.ImageView imageView01, android.widget.ImageView imageView03, android.widget.ImageView imageView04, android.widget.ImageView imageView11, android.widget.LinearLayout linearLayout01, android.widget.LinearLayout linearLayout02, android.widget.LinearLayout linearLayout03, android.widget.LinearLayout linearLayout05, android.widget.LinearLayout linearLayout06, android.widget.LinearLayout linearLayoutAxum2, android.widget.TextView textView04, android.widget.TextView textView22, android.widget.RelativeLayout btnActualizar, android.widget.RelativeLayout btnArticulos, android.widget.LinearLayout btnAxum2AvanceMonthly, android.widget.LinearLayout btnAxum2GarneTor, android.widget.RelativeLayout btnClientes, android.widget.RelativeLayout btnEnviar, android.widget.TextView btnGPS, android.widget.RelativeLayout btnGestionVentas, android.widget.RelativeLayout btnHistorialDeVentas, android.widget.LinearLayout btnSettings, android.widget.TextView documentFechaEntrega, android.widget.TextView espacioBlancoArt, android.widget.TextView espacioBlancoClientes, android.widget.TextView espacioBlancoGestion, android.widget.TextView espacioBlancoNov, android.widget.ImageView imgActualizar, android.widget.ImageView imgEnviar, android.widget.LinearLayout lMenuopHistoricos, android.widget.LinearLayout layArticulos, android.widget.LinearLayout layClientes, android.widget.LinearLayout layGPS, android.widget.LinearLayout layPanel, android.widget.LinearLayout layPreDevNoComp, android.widget.LinearLayout laySettings, android.widget.TextView lblActualizar, android.widget.TextView lblCantActualizar, android.widget.TextView lblCantArticulos, android.widget.TextView lblCantMensajes, android.widget.TextView lblCantPedidos, android.widget.TextView lblCantPedidosSinEnviar, android.widget.TextView lblEnviar, android.widget.TextView lblUltAct, android.widget.TextView lblUltimoEnvio, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvMenuopHistoricos, android.widget.TextView tvMenuopPedidos, android.widget.TextView tvMnuGestion) {
super(c, root, n);
// Stores each argument in the field of the same name and does nothing else. No view is checked for
// null here, so a null argument leaves its field null.
this.imageView01=imageView01;this.imageView03=imageView03;this.imageView04=imageView04;this.imageView11=imageView11;this.linearLayout01=linearLayout01;this.linearLayout02=linearLayout02;this.linearLayout03=linearLayout03;this.linearLayout05=linearLayout05;this.linearLayout06=linearLayout06;this.linearLayoutAxum2=linearLayoutAxum2;this.textView04=textView04;this.textView22=textView22;this.btnActualizar=btnActualizar;this.btnArticulos=btnArticulos;this.btnAxum2AvanceMonthly=btnAxum2AvanceMonthly;this.btnAxum2GarneTor=btnAxum2GarneTor;this.btnClientes=btnClientes;this.btnEnviar=btnEnviar;this.btnGPS=btnGPS;this.btnGestionVentas=btnGestionVentas;this.btnHistorialDeVentas=btnHistorialDeVentas;this.btnSettings=btnSettings;this.documentFechaEntrega=documentFechaEntrega;this.espacioBlancoArt=espacioBlancoArt;this.espacioBlancoClientes=espacioBlancoClientes;this.espacioBlancoGestion=espacioBlancoGestion;this.espacioBlancoNov=espacioBlancoNov;this.imgActualizar=imgActualizar;this.imgEnviar=imgEnviar;this.lMenuopHistoricos=lMenuopHistoricos;this.layArticulos=layArticulos;this.layClientes=layClientes;this.layGPS=layGPS;this.layPanel=layPanel;this.layPreDevNoComp=layPreDevNoComp;this.laySettings=laySettings;this.lblActualizar=lblActualizar;this.lblCantActualizar=lblCantActualizar;this.lblCantArticulos=lblCantArticulos;this.lblCantMensajes=lblCantMensajes;this.lblCantPedidos=lblCantPedidos;this.lblCantPedidosSinEnviar=lblCantPedidosSinEnviar;this.lblEnviar=lblEnviar;this.lblUltAct=lblUltAct;this.lblUltimoEnvio=lblUltimoEnvio;this.toolbar=toolbar;this.tvMenuopHistoricos=tvMenuopHistoricos;this.tvMenuopPedidos=tvMenuopPedidos;this.tvMnuGestion=tvMnuGestion;

}
public static MainMenuBindingBase inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * inflateInternal asks the data binding mapper for the binding of fragment_home and casts it to
 * this type.
 */
public static MainMenuBindingBase inflate(LayoutInflater i, ViewGroup p, boolean a) {return ViewDataBinding.inflateInternal(i, R.layout.fragment_home, p, a, DataBindingUtil.getDefaultComponent());}
/**
 * Builds MainMenuBinding directly with the default component, which is null unless one was set
 * through DataBindingUtil.setDefaultComponent.
 */
public static MainMenuBindingBase bind(View v) {return new MainMenuBinding(DataBindingUtil.getDefaultComponent(), v);}
}
