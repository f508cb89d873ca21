/*
 * Models one order line, stored in the PedidoItem table and serialized with Gson under short keys.
 * Lines come from two paths. The device constructor parses the text quantity through setCant into
 * packs and units. The ERP constructor builds the text quantity and the free quantity from pack
 * and unit counts. Both paths rest on parseCantidad, which also drives calculaPrecio and
 * checkSinCargoMASUNO. comboItems, discounts and taxes are not columns, and copiar shares those
 * lists instead of cloning them.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount;
import com.fenmelor.pic.model.orders.ralraVik.RalraVik;
import com.fenmelor.pic.util.EntityBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.backup.FeatureFlags;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A line of a Pedido. Quantities are text "bultos.unidades" ("3.5" is 3 packs and 5 units),
 * negative for returns; sincargo is the free part of cant in the same form. precio is the line
 * value and precioUnitario the price of one pack.
 */
@Table(name = "PedidoItem")
public class PedidoItem extends EntityBase<PedidoItem> {
    /**
     * The order that owns this line. It has no serialized name and links the line only in the
     * database.
     */
    @Column
    public Pedido pedido;
    @Column
    @Expose
    @SerializedName("codProducto")
    public String codProducto;
    /**
     * Text "bultos.unidades". setCant and the ERP constructor keep it in step with cantBultos and
     * cantUnidades.
     */
    @Column
    @Expose
    @SerializedName("cant")
    public String cant;
    @Column
    @Expose
    @SerializedName("cantBultos")
    public int cantBultos;
    @Column
    @Expose
    @SerializedName("cantUnidades")
    public int cantUnidades;
    /**
     * Discount percent as text. The ERP constructor stores "" for 0.
     */
    @Column
    @Expose
    @SerializedName("desc")
    public String desc;
    @Column
    @Expose
    @SerializedName("bonif")
    public String bonificacion;
    @Column
    @Expose
    @SerializedName("peso")
    public String peso;
    @Column
    @Expose
    @SerializedName("lista")
    public String listaprecio;
    @Column
    @Expose
    @SerializedName("sincargo")
    public String sincargo;
    @Column
    @Expose
    @SerializedName("motCambio")
    public String motCambio;
    /**
     * Only stored locally; it has no serialized name.
     */
    @Column
    public String changeReasonDescription;
    @Column
    @Expose
    @SerializedName("remito")
    public String remito;
    @Column
    @Expose
    @SerializedName("obs")
    public String observaciones;
    @Column
    @Expose
    @SerializedName("fechaE")
    public Date fechaEntrega;
    @Column
    @Expose
    @SerializedName("fechaP")
    public Date fechaPedido;
    /**
     * The line value, serialized as importe.
     */
    @Column
    @Expose
    @SerializedName("importe")
    public double precio;
    @Column
    @Expose
    @SerializedName("precioUnitario")
    public double precioUnitario;
    @Column
    public Double costoUnitario;
    @Column
    @Expose
    @SerializedName("descComb")
    public String descuentosCombinados;
    /** 0 not sent, 1 sent. */
    @Column
    public int flagEnviado;
    @Column
    public int rechazadoPorFaltaStockOBloqueo;
    @Column
    public boolean tieneDescuentoxCanasta;
    @Column
    public String freeOfChargeApplicable = "";
    @Column
    @Expose
    @SerializedName("atp")
    public boolean isPedidoAtp;
    @Column
    @Expose
    @SerializedName("porcAtp")
    public double porcentajeAdhesionATP;
    @Column
    public double ivaValor;
    @Column
    public double impuestoInterno;
    @Column
    public double volumenBruto;

    /** Loaded on demand by the repositories; not columns. */
    @Expose
    @SerializedName("combo")
    public List<ComboItemPedidoItem> comboItems;
    @Expose
    @SerializedName("discounts")
    public List<OrderItemDiscount> discounts;
    @Expose
    @SerializedName("taxes")
    public List<RalraVik> taxes;

    /**
     * The no-argument constructor is used when ActiveAndroid loads rows and when Gson builds
     * items.
     */
    public PedidoItem() {
    }

    /** An item taken on this device: not sent yet, dated date (now when null). */
    public PedidoItem(Pedido pedido, String codProducto, String cant, String desc, String bonificacion, String peso,
                      String listaprecio, String sincargo, String motCambio, String remito, String observaciones,
                      Date fechaEntrega, double precio, double precioUnitario, String descuentosCombinados, Date fechaPedido) {
        this.pedido = pedido;
        this.codProducto = codProducto;
        // Going through setCant derives the pack and unit counts: "-3.5" gives -3 and -5.
        setCant(cant);
        this.desc = desc;
        this.bonificacion = bonificacion;
        this.peso = peso;
        this.listaprecio = listaprecio;
        this.sincargo = sincargo;
        this.motCambio = motCambio;
        this.remito = remito;
        this.observaciones = observaciones;
        this.fechaEntrega = fechaEntrega;
        this.precio = precio;
        this.precioUnitario = precioUnitario;
        this.descuentosCombinados = descuentosCombinados;
        this.fechaPedido = fechaPedido != null ? fechaPedido : new Date();
    }

    /** An item received from the ERP (Ped360): quantities come as packs and units, the discount as a percentage. */
    public PedidoItem(String codProducto, String bonificacion, int cantBultos, int cantUnidades, double descuento,
                      String fechaPedido, double precio, double precioUnitario, String peso, String motCambio,
                      String changeReasonDescription, int bultosSinCargo, int unidadesSinCargo,
                      List<OrderItemDiscount> discounts, List<RalraVik> taxes) {
        this.codProducto = codProducto;
        this.bonificacion = bonificacion != null ? bonificacion : "";
        this.cantBultos = cantBultos;
        this.cantUnidades = cantUnidades;
        // A negative value in either count makes the whole text negative and both parts absolute:
        // packs -2 and units 3 give "-2.3".
        this.cant = (cantBultos < 0 || cantUnidades < 0 ? "-" : "") + Math.abs(cantBultos) + "." + Math.abs(cantUnidades);
        // A discount of 0 becomes "", while 10.0 becomes "10.0".
        this.desc = descuento == 0 ? "" : String.valueOf(descuento);
        try {
            // Parsed in the device time zone. A null or differently formatted string throws inside
            // the try and falls back to now.
            this.fechaPedido = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(fechaPedido);
        } catch (Exception e) {
            this.fechaPedido = new Date();
        }
        this.precio = precio;
        this.precioUnitario = precioUnitario;
        this.peso = peso;
        this.motCambio = motCambio != null ? motCambio : "";
        this.changeReasonDescription = changeReasonDescription;
        // The free quantity is "" when both counts are 0; otherwise it is built the same way as
        // cant.
        this.sincargo = bultosSinCargo != 0 || unidadesSinCargo != 0
                ? (bultosSinCargo < 0 || unidadesSinCargo < 0 ? "-" : "") + Math.abs(bultosSinCargo) + "." + Math.abs(unidadesSinCargo)
                : "";
        // Fields the ERP does not send are set to "" instead of being left null.
        this.listaprecio = "";
        this.remito = "";
        this.observaciones = "";
        this.descuentosCombinados = "";
        this.discounts = discounts;
        this.taxes = taxes;
    }

    /** Sets cant and splits it into cantBultos and cantUnidades, both negative when cant is. */
    private void setCant(String cant) {
        this.cant = cant;
        long[] q = parseCantidad(cant);
        // Counts outside the int range wrap when cast from long.
        cantBultos = (int) q[0];
        cantUnidades = (int) q[1];
    }

    public boolean isPedidoSinEnviar() {
        return flagEnviado == 0;
    }

    public void clearComboItems() {
        comboItems = null;
    }

    /** On MasUno builds a zero free quantity ("0", "0.0") is stored as no free quantity. */
    public void checkSinCargoMASUNO() {
        // This only runs on MasUno builds and for non-empty text. "0.0" and "-0" both parse to 0
        // and 0 and are cleared, while "0.1" stays.
        if (FeatureFlags.deviceInfo.isMasUno() && sincargo != null && !sincargo.isEmpty()) {
            long[] q = parseCantidad(sincargo);
            if (q[0] == 0 && q[1] == 0) sincargo = "";
        }
    }

    /** A new, unsaved item with the same values (lists included). */
    public PedidoItem copiar() {
        PedidoItem c = new PedidoItem();
        c.pedido = pedido;
        // codigo is copied as well, so the copy keeps the same code but has no database id until
        // it is saved.
        c.codigo = codigo;
        c.codProducto = codProducto;
        c.cant = cant;
        c.cantBultos = cantBultos;
        c.cantUnidades = cantUnidades;
        c.desc = desc;
        c.bonificacion = bonificacion;
        c.peso = peso;
        c.listaprecio = listaprecio;
        c.sincargo = sincargo;
        c.motCambio = motCambio;
        c.changeReasonDescription = changeReasonDescription;
        c.remito = remito;
        c.observaciones = observaciones;
        c.fechaEntrega = fechaEntrega;
        c.fechaPedido = fechaPedido;
        c.precio = precio;
        c.precioUnitario = precioUnitario;
        c.costoUnitario = costoUnitario;
        c.descuentosCombinados = descuentosCombinados;
        c.flagEnviado = flagEnviado;
        c.rechazadoPorFaltaStockOBloqueo = rechazadoPorFaltaStockOBloqueo;
        c.tieneDescuentoxCanasta = tieneDescuentoxCanasta;
        c.freeOfChargeApplicable = freeOfChargeApplicable;
        c.isPedidoAtp = isPedidoAtp;
        c.porcentajeAdhesionATP = porcentajeAdhesionATP;
        c.ivaValor = ivaValor;
        c.impuestoInterno = impuestoInterno;
        c.volumenBruto = volumenBruto;
        // The lists are shared, not cloned, so changing an element through the copy changes it in
        // this item as well.
        c.comboItems = comboItems;
        c.discounts = discounts;
        c.taxes = taxes;
        return c;
    }

    /**
     * Value of cantidad less its free part sincargo, at precio a pack and precio / pack a unit,
     * less descuento percent. Example: "2.6" with pack "12", precio 120 and 10 gives
     * (2 × 120 + 6 × 10) × 0.9 = 270. A pack of 0 or less values units at 0.
     */
    public static double calculaPrecio(String cantidad, double descuento, String sincargo, double precio, String pack) {
        long[] q = parseCantidad(cantidad), s = parseCantidad(sincargo);
        double packs;
        try {
            // pack is read as a double. A null or non-numeric value throws inside the try and
            // gives 0, so units are then valued at 0.
            packs = Double.parseDouble(pack);
        } catch (Exception e) {
            packs = 0;
        }
        double unitario = packs > 0 ? precio / packs : 0;
        // The free part is subtracted from each component separately: cantidad "3.0" with sincargo
        // "1.0" bills 2 packs. A null or "" sincargo subtracts nothing.
        double valor = (q[0] - s[0]) * precio + (q[1] - s[1]) * unitario;
        // descuento is a percent: 10 multiplies the value by 0.9, and 0 leaves it unchanged.
        return valor * (1 - descuento / 100);
    }

    /** "b.u" to {b, u}; a leading '-' negates both; empty or unparseable parts count as 0. */
    private static long[] parseCantidad(String cantidad) {
        // Both parts start at 0, so null returns {0, 0}.
        long[] r = new long[2];
        if (cantidad == null) return r;
        // A comma also works as the separator: "2,6" reads as 2 and 6.
        String s = cantidad.trim().replace(',', '.');
        boolean neg = s.startsWith("-");
        if (neg) s = s.substring(1);
        String[] parts = s.split("\\.", -1);
        // Only the first two parts are read. "3" alone gives 3 packs and 0 units, and "3.5.1"
        // gives 3 and 5.
        for (int i = 0; i < 2 && i < parts.length; i++) {
            try {
                // A non-numeric part, or one too long for a long, becomes 0 instead of failing the
                // whole parse.
                r[i] = parts[i].isEmpty() ? 0 : Long.parseLong(parts[i]);
            } catch (NumberFormatException e) {
                r[i] = 0;
            }
            // The sign applies to both parts: "-3.5" gives -3 and -5.
            if (neg) r[i] = -r[i];
        }
        return r;
    }
}
