/*
 * Abstract binding that exposes the views of the fragment_profile_pdv_detail layout: plain Views,
 * LinearLayout rows, TextViews and a few ImageViews, each passed once to the constructor and kept
 * in a final field of the same name. A second group of mutable fields that the constructor never
 * sets stays null after construction. A ZenteRexViewModel reference is stored by a subclass
 * through setProfileViewModel, and instances come from the static inflate overloads through the
 * library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

import app.zenterex.ZenteRexViewModel;

public abstract class FragmentProfilePdvDetailBinding extends ViewDataBinding {
  /**
   * view1 to view7 are typed only as View, so widget-specific methods need a cast.
   */
  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view7;

  /**
   * The LinearLayout fields follow text order (layout1, layout10 to layout19, layout2, layout20
   * and so on), and the constructor uses the same order. The number in a name does not give its
   * position; layout2, for example, is the twelfth LinearLayout parameter.
   */
  public final LinearLayout layout1;

  public final LinearLayout layout10;

  public final LinearLayout layout11;

  public final LinearLayout layout12;

  public final LinearLayout layout13;

  public final LinearLayout layout14;

  public final LinearLayout layout15;

  public final LinearLayout layout16;

  public final LinearLayout layout17;

  public final LinearLayout layout18;

  public final LinearLayout layout19;

  public final LinearLayout layout2;

  public final LinearLayout layout20;

  public final LinearLayout layout21;

  public final LinearLayout layout22;

  public final LinearLayout layout23;

  public final LinearLayout layout24;

  public final LinearLayout layout25;

  public final LinearLayout layout26;

  public final LinearLayout layout27;

  public final LinearLayout layout28;

  public final LinearLayout layout29;

  public final LinearLayout layout3;

  public final LinearLayout layout30;

  public final LinearLayout layout31;

  public final LinearLayout layout32;

  public final LinearLayout layout33;

  public final LinearLayout layout34;

  public final LinearLayout layout35;

  public final LinearLayout layout36;

  public final LinearLayout layout37;

  public final LinearLayout layout38;

  public final LinearLayout layout4;

  public final LinearLayout layout5;

  public final LinearLayout layout6;

  public final LinearLayout layout7;

  public final LinearLayout layout8;

  public final LinearLayout layout9;

  /**
   * Three TextViews that are declared before textView1 and passed in that same order.
   */
  public final TextView txtAcumuladorCadena;

  public final TextView txtAcumuladorFabricante;

  public final TextView txtAcumuladorHistorico;

  /**
   * textView1 to textView38 are spread through the list between the named fields rather than
   * grouped. Their constructor positions follow this declaration order.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  /**
   * Declared as AppCompatTextView, unlike its TextView neighbours, so callers get that subclass's
   * API without a cast.
   */
  public final AppCompatTextView txtActivoRadius;

  public final TextView txtAreaInfluencia;

  public final TextView txtCalle;

  public final TextView txtCanalMKT;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  /**
   * An ImageView despite the txt prefix. Calling TextView methods such as setText on it does not
   * compile.
   */
  public final ImageView txtCandado;

  public final TextView textView13;

  /**
   * One of the four ImageView fields, together with txtCandado, txtCopy and txtUserAlqueva.
   */
  public final ImageView imageView;

  public final TextView txtCanjesRadius;

  public final TextView txtCodigoAlqueva;

  public final TextView txtCodigoSAP;

  public final TextView txtCodigoSAPDistribuidor;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView20;

  public final TextView textView21;

  public final TextView textView22;

  public final TextView textView23;

  public final TextView textView24;

  public final TextView textView25;

  /**
   * Also an ImageView, so it takes drawables and click listeners, not text.
   */
  public final ImageView txtCopy;

  public final TextView txtDireccionDroguerias;

  public final TextView txtEmail;

  public final TextView txtFacturacionUltimoAnio;

  public final TextView txtFacturacionUltimoAnioDroguerias;

  public final TextView txtHonoariosProveedor;

  /**
   * Passed in declaration order between txtHonoariosProveedor and txtMomentos.
   */
  public final TextView txtZenteRexCanalMKT;

  public final TextView txtZenteRexCanjesRadius;

  public final TextView txtMomentos;

  public final TextView txtNivelPdv;

  public final TextView txtPedidoRemoto;

  public final TextView txtPromedioMensual;

  public final TextView txtQuinquenioActivoSAP;

  public final TextView textView26;

  public final TextView textView27;

  public final TextView textView28;

  public final TextView textView29;

  public final TextView textView30;

  public final TextView textView31;

  public final TextView textView32;

  public final TextView textView33;

  public final TextView textView34;

  public final TextView textView35;

  /**
   * The second AppCompatTextView field, after txtActivoRadius.
   */
  public final AppCompatTextView txtSegmentacionPDVSem;

  public final TextView txtSucursalSap;

  public final TextView textView36;

  /**
   * Another ImageView with a txt prefix.
   */
  public final ImageView txtUserAlqueva;

  public final TextView txtUtilBruta;

  public final TextView txtZonaAcumuladores;

  public final TextView txtZonaEmpresa;

  public final TextView textView37;

  /**
   * Last of the final view fields; it is the last constructor argument.
   */
  public final TextView textView38;

  /** Views of the profile detail screen (ProfilePdvDetailFragment), looked up by id in the subclass. */
  public TextView textNombre;

  /**
   * Like textNombre, these fields are not final and are never assigned in the constructor below.
   * Each starts null, so calling a method on one before it is set throws NullPointerException.
   */
  public TextView textFantasia;

  public TextView textCodigo;

  public TextView textCodigoDistribuidor;

  public TextView textUsuarioBees;

  /**
   * Typed as View, so only View methods such as setVisibility are available without a cast. The
   * same holds for layoutUsuarioBees.
   */
  public View layoutCodigoDistribuidor;

  public View layoutUsuarioBees;

  public TextView textTelefono;

  public TextView textDireccion;

  public TextView textLocalidad;

  public TextView textProvincia;

  public TextView textFrecuenciaVisita;

  /**
   * A mutable TextView field, also null until assigned.
   */
  public TextView textNotAvailable;

  public TextView textZona;

  public TextView textGps;

  public TextView textEmail;

  public TextView valueCategory;

  public TextView textCondIva;

  public TextView textCondicionVenta;

  public TextView textLista;

  public TextView textCobraIb;

  public TextView textPercepcionVto;

  public TextView textAlicuota;

  public TextView textCuit;

  public TextView textIvaTasaCero;

  public TextView textLicenciaAlcohol;

  public TextView textMargenGanancia;

  public TextView textMinVenta;

  public TextView textTopeVenta;

  /**
   * Mutable TextView fields like these can be reassigned at any time. Code that caches one keeps
   * the old reference after a reassignment.
   */
  public TextView textEditar;

  public TextView textObservations;

  public TextView textSecondaryInfo;

  public TextView textVerMasObservations;

  public TextView textVerMasSecondary;

  /**
   * The View-typed fields from here to layoutRentabilidad follow the same rule: null until
   * written, View methods only.
   */
  public View containerNotes;

  public View observationsLabel;

  public View observationsRow;

  public View secondaryLabel;

  public View secondaryRow;

  /**
   * Three View fields declared together, each with its own reference, and all null until assigned.
   */
  public View encuestaHiddenHeader;

  public View encuestaHiddenLabel;

  public View encuestaHiddenContent;

  public View layoutRentabilidad;

  /**
   * Not final and null until set. setProfileViewModel is abstract, so storing it is left to each
   * subclass.
   */
  public ZenteRexViewModel profileViewModel;

  /**
   * Takes 115 views, each stored in the final field of the same name. A call site that swaps two
   * arguments of the same type, such as two TextViews, still compiles and binds each view to the
   * other's field.
   */
  public FragmentProfilePdvDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view1, View view2, View view3, View view4, View view5,
      View view6, View view7, LinearLayout layout1, LinearLayout layout10, LinearLayout layout11,
      LinearLayout layout12, LinearLayout layout13, LinearLayout layout14, LinearLayout layout15,
      LinearLayout layout16, LinearLayout layout17, LinearLayout layout18, LinearLayout layout19,
      LinearLayout layout2, LinearLayout layout20, LinearLayout layout21, LinearLayout layout22,
      LinearLayout layout23, LinearLayout layout24, LinearLayout layout25, LinearLayout layout26,
      LinearLayout layout27, LinearLayout layout28, LinearLayout layout29, LinearLayout layout3,
      LinearLayout layout30, LinearLayout layout31, LinearLayout layout32, LinearLayout layout33,
      LinearLayout layout34, LinearLayout layout35, LinearLayout layout36, LinearLayout layout37,
      LinearLayout layout38, LinearLayout layout4, LinearLayout layout5, LinearLayout layout6,
      LinearLayout layout7, LinearLayout layout8, LinearLayout layout9, TextView txtAcumuladorCadena,
      TextView txtAcumuladorFabricante, TextView txtAcumuladorHistorico, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4,
      AppCompatTextView txtActivoRadius, TextView txtAreaInfluencia, TextView txtCalle,
      TextView txtCanalMKT, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, ImageView txtCandado, TextView textView13, ImageView imageView,
      TextView txtCanjesRadius, TextView txtCodigoAlqueva, TextView txtCodigoSAP,
      TextView txtCodigoSAPDistribuidor, TextView textView14, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView textView25, ImageView txtCopy, TextView txtDireccionDroguerias,
      TextView txtEmail, TextView txtFacturacionUltimoAnio,
      TextView txtFacturacionUltimoAnioDroguerias, TextView txtHonoariosProveedor,
      TextView txtZenteRexCanalMKT, TextView txtZenteRexCanjesRadius, TextView txtMomentos,
      TextView txtNivelPdv, TextView txtPedidoRemoto, TextView txtPromedioMensual,
      TextView txtQuinquenioActivoSAP, TextView textView26, TextView textView27,
      TextView textView28, TextView textView29, TextView textView30, TextView textView31,
      TextView textView32, TextView textView33, TextView textView34, TextView textView35,
      AppCompatTextView txtSegmentacionPDVSem, TextView txtSucursalSap, TextView textView36,
      ImageView txtUserAlqueva, TextView txtUtilBruta, TextView txtZonaAcumuladores,
      TextView txtZonaEmpresa, TextView textView37, TextView textView38) {
    // Hands the local field count to the library before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order exactly, so each line pairs one parameter with the
    // field of the same name.
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.layout1 = layout1;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.layout12 = layout12;
    this.layout13 = layout13;
    this.layout14 = layout14;
    this.layout15 = layout15;
    this.layout16 = layout16;
    this.layout17 = layout17;
    this.layout18 = layout18;
    this.layout19 = layout19;
    this.layout2 = layout2;
    this.layout20 = layout20;
    this.layout21 = layout21;
    this.layout22 = layout22;
    this.layout23 = layout23;
    this.layout24 = layout24;
    this.layout25 = layout25;
    this.layout26 = layout26;
    this.layout27 = layout27;
    this.layout28 = layout28;
    this.layout29 = layout29;
    this.layout3 = layout3;
    this.layout30 = layout30;
    this.layout31 = layout31;
    this.layout32 = layout32;
    this.layout33 = layout33;
    this.layout34 = layout34;
    this.layout35 = layout35;
    this.layout36 = layout36;
    this.layout37 = layout37;
    this.layout38 = layout38;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    // The named TextViews and numbered textViewN fields interleave here just as in the parameter
    // list.
    this.txtAcumuladorCadena = txtAcumuladorCadena;
    this.txtAcumuladorFabricante = txtAcumuladorFabricante;
    this.txtAcumuladorHistorico = txtAcumuladorHistorico;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.txtActivoRadius = txtActivoRadius;
    this.txtAreaInfluencia = txtAreaInfluencia;
    this.txtCalle = txtCalle;
    this.txtCanalMKT = txtCanalMKT;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.txtCandado = txtCandado;
    this.textView13 = textView13;
    this.imageView = imageView;
    this.txtCanjesRadius = txtCanjesRadius;
    this.txtCodigoAlqueva = txtCodigoAlqueva;
    this.txtCodigoSAP = txtCodigoSAP;
    this.txtCodigoSAPDistribuidor = txtCodigoSAPDistribuidor;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.txtCopy = txtCopy;
    this.txtDireccionDroguerias = txtDireccionDroguerias;
    this.txtEmail = txtEmail;
    this.txtFacturacionUltimoAnio = txtFacturacionUltimoAnio;
    this.txtFacturacionUltimoAnioDroguerias = txtFacturacionUltimoAnioDroguerias;
    this.txtHonoariosProveedor = txtHonoariosProveedor;
    this.txtZenteRexCanalMKT = txtZenteRexCanalMKT;
    this.txtZenteRexCanjesRadius = txtZenteRexCanjesRadius;
    this.txtMomentos = txtMomentos;
    this.txtNivelPdv = txtNivelPdv;
    this.txtPedidoRemoto = txtPedidoRemoto;
    this.txtPromedioMensual = txtPromedioMensual;
    this.txtQuinquenioActivoSAP = txtQuinquenioActivoSAP;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    // AppCompatTextView parameter stored without widening to TextView.
    this.txtSegmentacionPDVSem = txtSegmentacionPDVSem;
    this.txtSucursalSap = txtSucursalSap;
    this.textView36 = textView36;
    this.txtUserAlqueva = txtUserAlqueva;
    this.txtUtilBruta = txtUtilBruta;
    this.txtZonaAcumuladores = txtZonaAcumuladores;
    this.txtZonaEmpresa = txtZonaEmpresa;
    this.textView37 = textView37;
    this.textView38 = textView38;
  }

  /**
   * Abstract, so each concrete subclass decides where the model is stored and how it reaches the
   * views.
   */
  public abstract void setProfileViewModel(@Nullable ZenteRexViewModel profileViewModel);

  @NonNull
  public static FragmentProfilePdvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfilePdvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_profile_pdv_detail and builds its binding. The mutable fields
    // declared above are still null when this returns.
    return ViewDataBinding.<FragmentProfilePdvDetailBinding>inflateInternal(inflater, R.layout.fragment_profile_pdv_detail, root, attachToRoot, component);
  }
}
