/*
 * Gives code access to every row, label, value, divider and arrow view of the customer detail
 * layout, whose root is a ScrollView, and binds no data to them. mapBindings walks the inflated
 * tree once and fills a 116-slot array: slot 0 is the root, and slots 1 to 115 are the views whose
 * ids sViewsWithIds lists. The constructor hands 115 of those views to the parent binding in the
 * parent's parameter order. It then fills a second set of inherited fields by calling findViewById
 * on root. No expressions are bound, so the dirty-flag methods only set, test and clear
 * mDirtyFlags under the binding's lock.
 */
package app.binding;

public class CustomerDetailBinding extends FragmentProfilePdvDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are layout view ids and values are slots in the bindings array, numbered 1 to 115 in
     * the order listed here. Slot 0 is left for the root, so a new view needs the next free
     * number, and the count passed to mapBindings must grow with it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // linearLayoutBlueBar takes slot 1, so bindings[1] reaches the parent as the ninth
        // constructor argument, cast to LinearLayout.
        sViewsWithIds.put(com.fenmelor.axum2.R.id.linearLayoutBlueBar, 1);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llObservacionCtaCtePanel, 2);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llObservaciones, 3);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewObservacionesTitle, 4);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewVerMasLinkObs, 5);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.dividerObservaciones, 6);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewObservacionesMessage, 7);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llCuentaCorriente, 8);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCuentaCorrienteTitle, 9);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewVerMasLinkCtaCte, 10);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.dividerCtaCte, 11);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCtaCteMessage, 12);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llFichaTecnica, 13);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewFichaTecnicaTitle, 14);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewEditarLink, 15);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.dividerFichaTecnica, 16);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.linearLayout7, 17);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llRazonSocial, 18);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewRazonSocial, 19);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewRazonSocialValue, 20);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llCodigoCliente, 21);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCodigoCliente, 22);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCodigoClienteValue, 23);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llCodigoDistribuidor, 24);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCodigoDistribuidor, 25);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCodigoDistribuidorValue, 26);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llUsuarioBees, 27);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewUsuarioBees, 28);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewUsuarioBeesValue, 29);
        // textViewCUITValue maps to slot 32. That slot is cast to AppCompatTextView rather than
        // TextView, as is slot 29 for textViewUsuarioBeesValue, so the layout must declare both
        // views with that type.
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llCUIT, 30);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCUIT, 31);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCUITValue, 32);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llNombreFantasia, 33);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewNombreFantasia, 34);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewNombreFantasiaValue, 35);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llProvincia, 36);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewProvincia, 37);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewProvinciaValue, 38);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llLocalidad, 39);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewLocalidad, 40);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewLocalidadValue, 41);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llDireccion, 42);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDireccion, 43);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDireccionValue, 44);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llCoordenadas, 45);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCoordenadas, 46);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCoordenadasValue, 47);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llZona, 48);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewZona, 49);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewZonaValue, 50);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llTelefono, 51);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewTelefono, 52);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewTelefonoValue, 53);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llSubcanal, 54);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewSubcanal, 55);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewSubcanalValue, 56);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llEmail, 57);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewEmail, 58);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewEmailValue, 59);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llDatosImpositivos, 60);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDatosImpositivosTitle, 61);
        // The arrow ids here and for the other sections (slots 62, 69, 76 and 83) are cast to
        // ImageView in the constructor, not TextView.
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDatosImpositivosArrow, 62);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.dividerDatosImpositivos, 63);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llAlcohol, 64);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewVentaAlcohol, 65);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewVentaAlcoholValue, 66);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llVentas, 67);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewVentasTitle, 68);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewVentasArrow, 69);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.dividerVentas, 70);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llFrecuencia, 71);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewFrecuencia, 72);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewFrecuenciaValue, 73);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llLogistica, 74);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewLogisticaTitle, 75);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewLogisticaArrow, 76);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.dividerLogistica, 77);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llHorario, 78);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewHorario, 79);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewHorarioValue, 80);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llDatosFacturacion, 81);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDatosFacturacionTitle, 82);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewDatosFacturacionArrow, 83);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.dividerFacturacion, 84);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llDatosFacturacionValues, 85);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llCondicionFiscal, 86);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCondicionFiscal, 87);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCondicionFiscalValue, 88);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llMetodoPago, 89);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewMetodoPago, 90);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewMetodoPagoValue, 91);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llListaPrecio, 92);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textListaPrecio, 93);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewListaPrecioValue, 94);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llCobraPercepcion, 95);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textCobraPercepcion, 96);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewCobraPercepcionValue, 97);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llPercepcionVto, 98);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textPercepcionVto, 99);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewPercepcionVtoValue, 100);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llAlicuota, 101);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textAlicuota, 102);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewAlicuotaValue, 103);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llTopeMaxVenta, 104);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewTopeMaxVenta, 105);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewTopeMaxVentaValue, 106);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llTopeMinVenta, 107);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textTopeMinVenta, 108);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewTopeMinVentaValue, 109);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llEsIvaTasaCero, 110);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewEsIvaTasaCero, 111);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewEsIvaTasaCeroValue, 112);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.llMargenGanancia, 113);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewMargenGanancia, 114);
        sViewsWithIds.put(com.fenmelor.axum2.R.id.textViewMargenGananciaValue, 115);
    }
    /**
     * The layout root, read from slot 0 after the parent constructor returns.
     */
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * Starts with every bit set, so the binding counts as dirty even before invalidateAll replaces
     * the value.
     */
    public long mDirtyFlags = -1L;

    public CustomerDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 116 is the 115 mapped ids plus the root slot. The array must reach index 115, or the
        // last mapped view has nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds));
    }
    public CustomerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order and are grouped by type:
        // seven plain View dividers first, then the LinearLayout rows, then the text and image
        // views. As a result, the slot indexes jump around. Moving a line passes a view into the
        // wrong parameter, and a type mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[70]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[113]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.TextView) bindings[82]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            );
        // Slot 0 holds the root ScrollView; the cast fails if the layout root is any other type.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Each lookup searches root and its descendants for the id and returns the first match, or
        // null if none exists. A renamed or removed id therefore leaves the field null instead of
        // failing here. The returned view is cast to the field's declared type at the call. Many
        // of these ids were already passed to the parent constructor; for example,
        // textViewRazonSocialValue is slot 20, so two references point at the same view.
        this.textNombre = root.findViewById(com.fenmelor.axum2.R.id.textViewRazonSocialValue);
        this.textFantasia = root.findViewById(com.fenmelor.axum2.R.id.textViewNombreFantasiaValue);
        this.textCodigo = root.findViewById(com.fenmelor.axum2.R.id.textViewCodigoClienteValue);
        // Both textViewCodigoDistribuidorValue (slot 26) and the row llCodigoDistribuidor (slot
        // 24) get a second reference here. The same pattern follows for the Bees value at slot 29
        // and its row at slot 27.
        this.textCodigoDistribuidor = root.findViewById(com.fenmelor.axum2.R.id.textViewCodigoDistribuidorValue);
        this.textUsuarioBees = root.findViewById(com.fenmelor.axum2.R.id.textViewUsuarioBeesValue);
        this.layoutCodigoDistribuidor = root.findViewById(com.fenmelor.axum2.R.id.llCodigoDistribuidor);
        this.layoutUsuarioBees = root.findViewById(com.fenmelor.axum2.R.id.llUsuarioBees);
        this.textTelefono = root.findViewById(com.fenmelor.axum2.R.id.textViewTelefonoValue);
        this.textDireccion = root.findViewById(com.fenmelor.axum2.R.id.textViewDireccionValue);
        this.textLocalidad = root.findViewById(com.fenmelor.axum2.R.id.textViewLocalidadValue);
        this.textProvincia = root.findViewById(com.fenmelor.axum2.R.id.textViewProvinciaValue);
        this.textFrecuenciaVisita = root.findViewById(com.fenmelor.axum2.R.id.textViewFrecuenciaValue);
        // textNotAvailable receives the textViewHorarioValue view at slot 80, so follow it by id
        // rather than by field name.
        this.textNotAvailable = root.findViewById(com.fenmelor.axum2.R.id.textViewHorarioValue);
        this.textZona = root.findViewById(com.fenmelor.axum2.R.id.textViewZonaValue);
        // textGps holds textViewCoordenadasValue at slot 47, and valueCategory below holds
        // textViewSubcanalValue at slot 56.
        this.textGps = root.findViewById(com.fenmelor.axum2.R.id.textViewCoordenadasValue);
        this.textEmail = root.findViewById(com.fenmelor.axum2.R.id.textViewEmailValue);
        this.valueCategory = root.findViewById(com.fenmelor.axum2.R.id.textViewSubcanalValue);
        // These fields take the values of the billing group: textViewCondicionFiscalValue at slot
        // 88, textViewMetodoPagoValue at 91 and textViewListaPrecioValue at 94.
        this.textCondIva = root.findViewById(com.fenmelor.axum2.R.id.textViewCondicionFiscalValue);
        this.textCondicionVenta = root.findViewById(com.fenmelor.axum2.R.id.textViewMetodoPagoValue);
        this.textLista = root.findViewById(com.fenmelor.axum2.R.id.textViewListaPrecioValue);
        // textCobraIb holds textViewCobraPercepcionValue at slot 97.
        this.textCobraIb = root.findViewById(com.fenmelor.axum2.R.id.textViewCobraPercepcionValue);
        this.textPercepcionVto = root.findViewById(com.fenmelor.axum2.R.id.textViewPercepcionVtoValue);
        this.textAlicuota = root.findViewById(com.fenmelor.axum2.R.id.textViewAlicuotaValue);
        this.textCuit = root.findViewById(com.fenmelor.axum2.R.id.textViewCUITValue);
        // textIvaTasaCero, textLicenciaAlcohol and textMargenGanancia take the values at slots
        // 112, 66 and 115. textMinVenta and textTopeVenta take slots 109 and 106.
        this.textIvaTasaCero = root.findViewById(com.fenmelor.axum2.R.id.textViewEsIvaTasaCeroValue);
        this.textLicenciaAlcohol = root.findViewById(com.fenmelor.axum2.R.id.textViewVentaAlcoholValue);
        this.textMargenGanancia = root.findViewById(com.fenmelor.axum2.R.id.textViewMargenGananciaValue);
        this.textMinVenta = root.findViewById(com.fenmelor.axum2.R.id.textViewTopeMinVentaValue);
        this.textTopeVenta = root.findViewById(com.fenmelor.axum2.R.id.textViewTopeMaxVentaValue);
        // textEditar is the textViewEditarLink view at slot 15, listed in the same id group as
        // llFichaTecnica.
        this.textEditar = root.findViewById(com.fenmelor.axum2.R.id.textViewEditarLink);
        this.textObservations = root.findViewById(com.fenmelor.axum2.R.id.textViewObservacionesMessage);
        // textSecondaryInfo and textVerMasSecondary hold the CtaCte message and link views at
        // slots 12 and 10. The Observaciones message and link sit at slots 7 and 5.
        this.textSecondaryInfo = root.findViewById(com.fenmelor.axum2.R.id.textViewCtaCteMessage);
        this.textVerMasObservations = root.findViewById(com.fenmelor.axum2.R.id.textViewVerMasLinkObs);
        this.textVerMasSecondary = root.findViewById(com.fenmelor.axum2.R.id.textViewVerMasLinkCtaCte);
        // containerNotes holds llObservacionCtaCtePanel at slot 2, which sViewsWithIds lists just
        // before the llObservaciones and llCuentaCorriente rows (slots 3 and 8).
        this.containerNotes = root.findViewById(com.fenmelor.axum2.R.id.llObservacionCtaCtePanel);
        this.observationsLabel = root.findViewById(com.fenmelor.axum2.R.id.textViewObservacionesTitle);
        this.observationsRow = root.findViewById(com.fenmelor.axum2.R.id.llObservaciones);
        this.secondaryLabel = root.findViewById(com.fenmelor.axum2.R.id.textViewCuentaCorrienteTitle);
        this.secondaryRow = root.findViewById(com.fenmelor.axum2.R.id.llCuentaCorriente);
        // The three encuestaHidden fields take the FichaTecnica title, divider and row views.
        // encuestaHiddenLabel receives dividerFichaTecnica, which the parent constructor takes as
        // a plain View at slot 16, so that field's type must accept this view.
        this.encuestaHiddenHeader = root.findViewById(com.fenmelor.axum2.R.id.textViewFichaTecnicaTitle);
        this.encuestaHiddenLabel = root.findViewById(com.fenmelor.axum2.R.id.dividerFichaTecnica);
        this.encuestaHiddenContent = root.findViewById(com.fenmelor.axum2.R.id.llFichaTecnica);
        // layoutRentabilidad holds the llVentas row at slot 67.
        this.layoutRentabilidad = root.findViewById(com.fenmelor.axum2.R.id.llVentas);
        // Clears the tag left on the root from layout processing. setRootTag then stores this
        // binding on root so it can be found again from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Queues the first pass. Because executeBindings writes nothing, its only effect is to
        // clear mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits start value with 0x2; only whether the value is non-zero
                // is ever tested.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // the flag stays set until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers keeps this check consistent with a
            // concurrent invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfileViewModel(@androidx.annotation.Nullable app.zenterex.ZenteRexViewModel ProfileViewModel) {
        // Only stores the reference, and null is accepted. The method sets no dirty bit and does
        // not call requestRebind, and executeBindings reads no field, so no view changes as a
        // result.
        this.profileViewModel = ProfileViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was constructed with a local field count of 0, so nothing is observed and
        // this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
