package com.fenmelor.pic.model.cobranzas;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An unpaid invoice of a client with a company (empresa): pendientePago is what is still owed.
 * fecha and plazo come from the server; fechaComprobante and fechaComprobanteHasta (due date) are
 * computed from them when it is stored.
 */
@Table(name = "Factura")
public class Factura extends Model {
    @Column @Expose @SerializedName("codigoFactura") public long facturaId;
    @Column @Expose @SerializedName("empresa") public String empresa;
    @Column @Expose @SerializedName("codigoCliente") public String codigoCliente;
    @Column @Expose @SerializedName("codigoVendedor") public String codigoVendedor;
    @Column @Expose @SerializedName("sucursal") public String sucursal;
    @Column @Expose @SerializedName("comprobanteTipo") public String comprobanteTipo;
    @Column @Expose @SerializedName("comprobanteCodigo") public String comprobanteCodigo;
    @Column @Expose @SerializedName("comprobanteNumero") public String comprobanteNumero;
    @Column @Expose @SerializedName("fecha") public String fecha;
    @Column @Expose @SerializedName("plazo") public int plazo;
    @Column @Expose @SerializedName("total") public double total;
    @Column @Expose @SerializedName("saldo") public double saldo;
    @Column @Expose @SerializedName("pendientePago") public double pendientePago;
    @Column public Date fechaComprobante;
    @Column public Date fechaComprobanteHasta;
}
