/*
 * Stores one article picked for a combo component within an order line, with its quantity,
 * discount text and prices. Gson reads and writes these fields under short keys such as cant, desc
 * and importe. pedidoItem and costoUnitario carry no serialized name and link or price the row
 * only locally. The convenience constructor fills the identifying fields and the quantity; prices
 * stay at 0 until they are set elsewhere.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.ComboItemPedidoItemQueries;
import com.fenmelor.pic.util.EntityBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An article chosen for a component of a combo line (pedidoItem): cantidad packs of
 * codigoArticulo with the component's descuento (percent, as text).
 */
@Table(name = "ComboItemPedidoItem")
public class ComboItemPedidoItem extends EntityBase<ComboItemPedidoItem> {
    @Column
    public PedidoItem pedidoItem;
    @Column
    @Expose
    @SerializedName("combo")
    public String comboCodigo;
    @Column
    @Expose
    @SerializedName("componente")
    public String componenteCodigo;
    @Column
    @Expose
    @SerializedName("codArticulo")
    public String codigoArticulo;
    @Column
    @Expose
    @SerializedName("cant")
    public int cantidad;
    @Column
    @Expose
    @SerializedName("desc")
    public String descuento;
    @Column
    @Expose
    @SerializedName("precio")
    public double precioUnitario;
    /**
     * The line amount for this article, serialized as importe, as opposed to precioUnitario.
     */
    @Column
    @Expose
    @SerializedName("importe")
    public double precio;
    @Column
    public Double costoUnitario;

    /**
     * The no-argument constructor is used when ActiveAndroid loads rows and when Gson builds
     * objects.
     */
    public ComboItemPedidoItem() {
    }

    /**
     * Only articulo.codigo is read, so a null articulo throws a NullPointerException.
     * precioUnitario and precio stay at 0 and costoUnitario stays null.
     */
    public ComboItemPedidoItem(PedidoItem pedidoItem, String comboCodigo, String componenteCodigo, Articulo articulo,
                               int cantidad, String descuento) {
        this.pedidoItem = pedidoItem;
        this.comboCodigo = comboCodigo;
        this.componenteCodigo = componenteCodigo;
        this.codigoArticulo = articulo.codigo;
        this.cantidad = cantidad;
        this.descuento = descuento;
    }

    public double getPrecio() {
        return precio;
    }

    public double getPrecioUnitario() {
        return precioUnitario;
    }

    public static ComboItemPedidoItemQueries getAll() {
        return new ComboItemPedidoItemQueries();
    }
}
