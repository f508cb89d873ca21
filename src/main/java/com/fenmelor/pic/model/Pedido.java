/*
 * Represents one order that is both an ActiveAndroid table row and a Gson payload: @Column fields
 * are stored locally, @Expose fields go out under short @SerializedName keys, and items and
 * comprobantes travel only in JSON. Three constructors seed it for different origins: a new local
 * order with a generated code, a local order under a code the caller supplies, and an order
 * rebuilt from ERP data with its totals already set. flagEnviado holds the send state that the
 * SendModel overrides read and write (0 unsent, 1 sent, 2 saved to SD). salvarTotales and
 * restablecerTotales take and restore an in-memory snapshot of the computed totals.
 */
package com.fenmelor.pic.model;

import android.content.Context;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.services.SendModel;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.PedidoUtils;
import com.fenmelor.pic.util.enums.ConditionOrder;
import com.fenmelor.pic.util.enums.SourcePed360;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.backup.FeatureFlags;

import java.util.Date;
import java.util.List;
import java.util.UUID;

@Table(name = "Pedido")
public final class Pedido extends SendModel<Pedido> {
    /**
     * Values of tipoOperacion; getTipoOperacion maps each to its label, and it also recognizes 99
     * as "Otro".
     */
    public static final int TIPO_OPERACION_VENTA = 1, TIPO_OPERACION_PRESUPUESTO = 2, TIPO_OPERACION_NOCOMPRA = 3, TIPO_OPERACION_DEVOLUCION = 4;
    @Expose
    @SerializedName("items")
    public List<PedidoItem> items;
    @Expose
    @SerializedName("comprobantes")
    private List<Comprobante> comprobantes;
    @Column
    @Expose
    @SerializedName("cli")
    public String clienteCodigo;
    @Column
    @Expose
    @SerializedName("vend")
    public String userId;
    @Column
    @Expose
    @SerializedName("oper")
    public int tipoOperacion;
    @Column
    @Expose
    @SerializedName("fechaP")
    public Date fechaPedido;
    @Column
    @Expose
    @SerializedName("fechaX")
    public Date fechaExpiracion;
    @Column
    @Expose
    @SerializedName("fechaE")
    public Date fechaEntregaP;
    @Column
    @Expose
    @SerializedName("obs")
    public String observaciones;
    @Column
    @Expose
    @SerializedName("fpago")
    public String formaDePago;
    @Column
    @Expose
    @SerializedName("motnc")
    public String motivoNoCompra;
    @Column
    @Expose
    @SerializedName("desc")
    public double descuentoGlobal = 0;
    @Column
    @Expose
    @SerializedName("totalN")
    public double totalNeto;
    @Column
    @Expose
    @SerializedName("totalD")
    public double totalDesc;
    @Column
    @Expose
    @SerializedName("totalPer")
    public double totalPercep;
    @Column
    @Expose
    @SerializedName("totalPerDelIva")
    public double totalPercepIva;
    @Column
    @Expose
    @SerializedName("totalIva")
    public double totalIVA;
    @Column
    @Expose
    @SerializedName("stat")
    public int status;
    @Column
    @Expose
    @SerializedName("total")
    public double total;
    @Column
    @Expose
    @SerializedName("totalInt")
    public double totalImpInt;
    @Column
    @Expose
    @SerializedName("totalCosto")
    public double totalCosto;
    @Column
    @Expose
    @SerializedName("totalUtilidad")
    public double totalUtilidad;
    /**
     * Snapshot of six totals, written by salvarTotales and read back by restablecerTotales; these
     * are neither columns nor exposed, so the snapshot lives only in memory and starts at 0 on
     * each new instance.
     */
    private double totalIVA_ant, totalCosto_ant, totalDesc_ant, totalImpInt_ant, totalNeto_ant, totalUtilidad_ant;
    @Column
    @Expose
    @SerializedName("flag")
    public int flagEnviado;
    @Column
    @Expose
    @SerializedName("nfact")
    public String nroFactura;
    @Column
    @Expose
    @SerializedName("flaga")
    public int flagActualizar;
    @Column
    public Date fechaDuplicado;
    @Column
    public int condition;
    @Column
    public String originalOrder;
    @Column
    @Expose
    @SerializedName("tipoCodCli")
    public String tipoCodigo;
    /**
     * Read by readyToSend; the argument constructors set it to false.
     */
    @Column
    public Boolean isReadyToSend;
    @Column
    @Expose
    @SerializedName("corteDeBoleta")
    public int corteDeBoleta;
    @Column
    @Expose
    @SerializedName("empresa")
    public String empresa;
    /**
     * Ids of the linked FAC and NDC comprobantes and of an associated order; every argument
     * constructor sets them to 0, and poseeComprobante looks the two comprobante ids up in the
     * session manager.
     */
    @Column
    public long comprobanteFAC_ID;
    @Column
    public long comprobanteNDC_ID;
    @Column
    public long pedidoAsociado_ID;
    @Column
    @Expose
    @SerializedName("poseeCiCo")
    public boolean poseeCiCo;
    @Column
    @Expose
    @SerializedName("fechaHoraCheckout")
    public Date fechaHoraCheckout;
    @Column
    public Date fechaSubida;
    @Column
    @Expose
    @SerializedName("edited")
    public Boolean edited;
    @Column
    public boolean editable;
    @Column
    public String erpState;
    @Column
    public String extraData;
    @Column
    public int originSystemCode;
    @Column
    public Boolean sendable;
    @Column
    @Expose
    @SerializedName("byPed360WS")
    public Boolean byPed360WS;
    @Column
    public String erpOrderId;
    @Column
    public Boolean visibility;
    @Column
    public Boolean seeInReports;
    @Column
    public String axumOrderId;
    @Column
    public Date erpLastModifiedDate;
    @Column
    public String originErpModifiedDate;
    @Column
    @Expose
    @SerializedName("epmd")
    public String erpPaymentMethodDescription;
    private final String ORIGIN_ERP_STATE = "Nuevo";

    /**
     * Leaves every field except condition, originalOrder and the two lists at its Java default, to
     * be filled by loading or deserialization.
     */
    public Pedido() {
        // Default constructor
        condition = ConditionOrder.IN_PROGRESS.getId();
        originalOrder = "";

        items = null;
        comprobantes = null;
    }

    public String getFecha() {
        return DateUtils2.formatDate(fechaPedido);
    }

    /**
     * Returns an empty string instead of formatting a null delivery date.
     */
    public String getFechaEntrega() {
        if (fechaEntregaP != null) {
            return DateUtils2.formatDate(fechaEntregaP);
        } else return "";
    }

    public String getNroFactura() {
        return nroFactura;
    }

    public void setNroFactura(String nroFactura) {
        this.nroFactura = nroFactura;
    }

    /**
     * Returns total unchanged; no subtotal is computed here.
     */
    public double getSubTotal() {
        return total;
    }

    /**
     * Adds the caller's surcharge to totalCosto without storing it, e.g. totalCosto 70 and recargo
     * 5 give 75.
     */
    public double getSumaCosto(double recargo) {
        return totalCosto + recargo;
    }

    /**
     * Sums profit, cost and the surcharge without storing the result; totalUtilidad 30, totalCosto
     * 70 and recargo 5 give 105.
     */
    public double getSumaNetoSinBonif(double recargo) {
        return totalUtilidad + totalCosto + recargo;
    }

    /**
     * Nested ternary from code to label: tipoOperacion 3 yields "No Compra", 99 yields "Otro", and
     * any value outside 1 to 4 and 99, such as 0, yields an empty string.
     */
    public String getTipoOperacion() {
        return tipoOperacion == TIPO_OPERACION_VENTA ? "Pedido" : tipoOperacion == TIPO_OPERACION_PRESUPUESTO ? "Presupuesto"
                : tipoOperacion == TIPO_OPERACION_NOCOMPRA ? "No Compra" : tipoOperacion == TIPO_OPERACION_DEVOLUCION ? "Devolución"
                : tipoOperacion == 99 ? "Otro" : "";
    }

    public double getTotalNeto() {
        return totalNeto;
    }

    public double getTotalUtilidad() {
        return totalUtilidad;
    }

    /**
     * True only for flagEnviado 0; an order saved to SD (2) counts as neither unsent nor sent.
     */
    public boolean isPedidoSinEnviar() {
        return flagEnviado == 0;
    }

    @Override
    public boolean isSent() {
        return flagEnviado == 1;

    }

    @Override
    public boolean isSavedToSD() { return flagEnviado == 2; }

    /**
     * Restores the six totals captured by the last salvarTotales; total, totalPercep and
     * totalPercepIva are not in the snapshot and stay as they are. Called before any snapshot, it
     * sets those six totals to 0.
     */
    public void restablecerTotales() {
        totalNeto = totalNeto_ant;
        totalImpInt = totalImpInt_ant;
        totalDesc = totalDesc_ant;
        totalCosto = totalCosto_ant;
        totalUtilidad = totalUtilidad_ant;
        totalIVA = totalIVA_ant;
    }

    /**
     * Copies the current totals into the _ant fields, overwriting any earlier snapshot.
     */
    public void salvarTotales() {
        totalNeto_ant = totalNeto;
        totalImpInt_ant = totalImpInt;
        totalDesc_ant = totalDesc;
        totalCosto_ant = totalCosto;
        totalUtilidad_ant = totalUtilidad;
        totalIVA_ant = totalIVA;
    }

    /**
     * Only sets flagEnviado in memory; the context is not read.
     */
    @Override
    public void setAsSavedToSD(Context context) {
        this.flagEnviado = 2;
    }

    @Override
    public void setAsSent(Context context) {
        this.flagEnviado = 1;
    }

    /**
     * Unboxes isReadyToSend, so a null value here throws NullPointerException.
     */
    @Override
    public boolean readyToSend() {
        return isReadyToSend;
    }

    public void setItems(List<PedidoItem> items) {
        this.items = items;
    }

    public void setFlagActualizar(int flag) {
        flagActualizar = flag;
    }

    /**
     * Picks the NDC id when esNDC is true and the FAC id otherwise, boxes it to Long, and reports
     * whether the session manager finds a comprobante under it.
     */
    public boolean poseeComprobante(boolean esNDC) {
        Long id = esNDC ? comprobanteNDC_ID : comprobanteFAC_ID;
        return MyApp.getInstance().sessionManager.buscarComprobante(id) != null;
    }

    public void setComprobanteFAC_ID(long comprobanteFAC_ID) {
        this.comprobanteFAC_ID = comprobanteFAC_ID;
    }

    public void setComprobanteNDC_ID(long comprobanteNDC_ID) {
        this.comprobanteNDC_ID = comprobanteNDC_ID;
    }

    public void setPedidoAsociado_ID(long pedidoAsociado_ID) {
        this.pedidoAsociado_ID = pedidoAsociado_ID;
    }

    public void setCorteDeBoleta(int corteDeBoleta) {
        this.corteDeBoleta = corteDeBoleta;
    }

    /**
     * Creates a new local order for the client, stamped with the current time, with zeroed totals,
     * editable and sendable; cliente must not be null because its codigo and tipoCodigo are read.
     */
    public Pedido(String userId, Cliente cliente, int tipoOperacion) {
        this.condition = ConditionOrder.IN_PROGRESS.getId();
        this.originalOrder = "";
        this.items = null;
        this.comprobantes = null;

        this.userId = userId;
        this.clienteCodigo = cliente.codigo;
        // Code is the device prefix, "#", and a random UUID, so codes made on different devices or
        // at different times are very unlikely to collide.
        this.codigo = DateUtils2.getDevicePrefix() + "#" + UUID.randomUUID().toString();
        this.tipoOperacion = tipoOperacion;
        this.fechaPedido = new Date(System.currentTimeMillis());
        this.fechaExpiracion = null;
        this.fechaEntregaP = null;
        this.observaciones = "";
        this.formaDePago = "";
        this.motivoNoCompra = "";
        this.descuentoGlobal = 0;
        this.totalNeto = 0;
        this.totalDesc = 0;
        this.totalPercep = 0;
        this.totalPercepIva = 0;
        this.totalIVA = 0;
        this.total = 0;
        this.totalCosto = 0;
        this.totalUtilidad = 0;
        this.flagEnviado = 0;
        this.flagActualizar = 0;
        this.tipoCodigo = cliente.tipoCodigo;
        this.isReadyToSend = false;
        this.corteDeBoleta = 0;
        this.comprobanteFAC_ID = 0;
        this.comprobanteNDC_ID = 0;
        this.pedidoAsociado_ID = 0;
        this.poseeCiCo = false;
        this.fechaHoraCheckout = null;
        this.fechaSubida = null;
        this.edited = false;
        this.editable = true;
        this.erpState = ORIGIN_ERP_STATE;
        this.extraData = "";

        // Origin system is MASUNO on devices the feature flags mark as such, AXUM otherwise.
        if (FeatureFlags.deviceInfo.isMasUno()) {
            this.originSystemCode = SourcePed360.MASUNO.getId();
        } else {
            this.originSystemCode = SourcePed360.AXUM.getId();
        }

        this.sendable = true;
        this.byPed360WS = false;
        this.erpOrderId = "";
        this.axumOrderId = "";
        this.visibility = true;
        this.seeInReports = true;
    }

    /**
     * Same setup as the constructor above, but keeps the caller's codigo and starts the order with
     * editable and sendable both false.
     */
    public Pedido(String userId, Cliente cliente, int tipoOperacion, String codigo) {
        this.condition = ConditionOrder.IN_PROGRESS.getId();
        this.originalOrder = "";
        this.items = null;
        this.comprobantes = null;

        this.userId = userId;
        this.clienteCodigo = cliente.codigo;
        this.codigo = codigo;
        this.tipoOperacion = tipoOperacion;
        this.fechaPedido = new Date(System.currentTimeMillis());
        this.fechaExpiracion = null;
        this.fechaEntregaP = null;
        this.observaciones = "";
        this.formaDePago = "";
        this.motivoNoCompra = "";
        this.descuentoGlobal = 0;
        this.totalNeto = 0;
        this.totalDesc = 0;
        this.totalPercep = 0;
        this.totalPercepIva = 0;
        this.totalIVA = 0;
        this.total = 0;
        this.totalCosto = 0;
        this.totalUtilidad = 0;
        this.flagEnviado = 0;
        this.flagActualizar = 0;
        this.tipoCodigo = cliente.tipoCodigo;
        this.isReadyToSend = false;
        this.corteDeBoleta = 0;
        this.comprobanteFAC_ID = 0;
        this.comprobanteNDC_ID = 0;
        this.pedidoAsociado_ID = 0;
        this.poseeCiCo = false;
        this.fechaHoraCheckout = null;
        this.fechaSubida = null;
        this.edited = false;
        this.editable = false;
        this.erpState = ORIGIN_ERP_STATE;
        this.extraData = "";

        if (FeatureFlags.deviceInfo.isMasUno()) {
            this.originSystemCode = SourcePed360.MASUNO.getId();
        } else {
            this.originSystemCode = SourcePed360.AXUM.getId();
        }

        this.sendable = false;
        this.byPed360WS = false;
        this.erpOrderId = "";
        this.visibility = true;
        this.seeInReports = true;
        this.axumOrderId = "";
    }

    /**
     * Rebuilds an order from ERP-sourced data: totals come from the passed amounts, cost and
     * profit start at 0, byPed360WS is true and sendable false; tipoCodigo is not set here.
     */
    public Pedido(String code,
                  String erpOrderId, String axumOrderId, String clienteCodigo, String userId, boolean editable,
                  Date fechaPedido, Date fechaEntregaP, String formaDePago, int tipoOperacion,
                  boolean poseeCiCo, Date fechaHoraCheckout, Date erpLastModifiedDate, List<PedidoItem> items, String sourceErp,
                  Double totalAmount, Double ivaAmount, Double netoAmount, Double descAmount, String originErpModifiedDate,
                  String erpState, String erpPaymentMethodDescription, String observacion, String extraData, boolean forceConfirmed) {

        // condition is set to IN_PROGRESS here and decided again at the end of the constructor.
        this.condition = ConditionOrder.IN_PROGRESS.getId();
        this.originalOrder = "";
        // items is cleared here and then replaced by the passed list further down.
        this.items = null;
        this.comprobantes = null;

        this.userId = userId;
        this.clienteCodigo = clienteCodigo;
        this.codigo = code;
        this.tipoOperacion = tipoOperacion;
        this.fechaPedido = fechaPedido;
        this.fechaExpiracion = null;
        this.fechaEntregaP = fechaEntregaP;
        this.formaDePago = formaDePago;
        this.motivoNoCompra = "";
        this.descuentoGlobal = 0;
        // The Double amounts are unboxed into double fields, so netoAmount, ivaAmount, descAmount
        // and totalAmount must each be non-null.
        this.totalNeto = netoAmount;
        this.totalPercep = 0;
        this.totalPercepIva = 0;
        this.totalIVA = ivaAmount;
        this.totalDesc = descAmount;
        this.total = totalAmount;
        this.totalCosto = 0;
        this.totalUtilidad = 0;
        this.flagEnviado = 0;
        this.flagActualizar = 0;
        this.isReadyToSend = false;
        this.corteDeBoleta = 0;
        this.comprobanteFAC_ID = 0;
        this.comprobanteNDC_ID = 0;
        this.pedidoAsociado_ID = 0;
        this.poseeCiCo = poseeCiCo;
        this.fechaHoraCheckout = fechaHoraCheckout;
        this.fechaSubida = null;
        this.edited = false;
        this.items = items;
        this.erpLastModifiedDate = erpLastModifiedDate;
        this.editable = editable;
        this.sendable = false;
        this.byPed360WS = true;
        // The origin system id comes from parsing the sourceErp string in PedidoUtils, not from
        // the device flag.
        this.originSystemCode = PedidoUtils.INSTANCE.parseSourceId(sourceErp);
        this.erpOrderId = erpOrderId;
        this.axumOrderId = axumOrderId;
        this.originErpModifiedDate = originErpModifiedDate;
        this.erpState = erpState;
        this.erpPaymentMethodDescription = erpPaymentMethodDescription;
        // A null observation becomes an empty string; extraData and the other strings are kept
        // exactly as passed, null included.
        this.observaciones = observacion != null ? observacion : "";
        this.extraData = extraData;

        // The order starts CONFIRMED on MASUNO devices or when forceConfirmed is true;
        // forceConfirmed false on a non-MASUNO device leaves it IN_PROGRESS.
        if (FeatureFlags.deviceInfo.isMasUno() || forceConfirmed) {
            this.condition = ConditionOrder.CONFIRMED.getId();
        } else {
            this.condition = ConditionOrder.IN_PROGRESS.getId();
        }
    }

    /**
     * Holds two strings read from JSON keys "C" and "A"; as a non-static inner class each instance
     * is tied to an enclosing Pedido.
     */
    public class CodePairA {
        @Expose
        @SerializedName("C")
        public String valueC;
        @Expose
        @SerializedName("A")
        public String valueA;
    }

    /**
     * Same fields and JSON keys as CodePairA, declared as a separate type.
     */
    public class CodePairB {
        @Expose
        @SerializedName("C")
        public String valueC;
        @Expose
        @SerializedName("A")
        public String valueA;
    }
}
