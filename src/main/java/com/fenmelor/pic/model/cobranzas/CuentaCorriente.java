/*
 * A current-account row that Gson fills from the JSON keys of the same names and ActiveAndroid
 * stores; its fields are public and are read directly.
 */
package com.fenmelor.pic.model.cobranzas;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A client's current account with a company: credit limit, balance and payment term in days. */
@Table(name = "CuentaCorriente")
public class CuentaCorriente extends Model {
    /**
     * The client code and empresa together tell whose account this is and with which company.
     */
    @Column
    @Expose
    @SerializedName("codigoCliente")
    public String codigoCliente;
    @Column
    @Expose
    @SerializedName("empresa")
    public String empresa;
    /**
     * A limit or balance absent from the JSON stays 0.0.
     */
    @Column
    @Expose
    @SerializedName("limiteCredito")
    public double limiteCredito;
    @Column
    @Expose
    @SerializedName("saldo")
    public double saldo;
    @Column
    @Expose
    @SerializedName("diasPlazo")
    public int diasPlazo;
}
