/*
 * A volume row for one client and one business unit. Gson writes the private fields directly by
 * their serialized names, and ActiveAndroid stores them as columns. The getters and setters are
 * the only access other code has. Because the fields are primitives, a key missing from the JSON
 * leaves 0, except idCliente, which stays null.
 */
package com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Volume of a client for one business unit: this month, the previous month, the same month of the
 * previous year, and the month's trend.
 */
@Table(name = "BusinessUnitClient")
public class BusinessUnitClient extends Model implements Serializable {
    @Column @Expose @SerializedName("idBusinessUnit") private long idBusinessUnit;
    /**
     * The client code is text here, while the business unit id is a number.
     */
    @Column @Expose @SerializedName("idCliente") private String idCliente;
    @Column @Expose @SerializedName("currentMonthReal") private double currentMonthReal;
    @Column @Expose @SerializedName("prevMonthReal") private double prevMonthReal;
    @Column @Expose @SerializedName("prevYearReal") private double prevYearReal;
    @Column @Expose @SerializedName("tendencia") private double tendencia;

    /**
     * ActiveAndroid builds instances through this empty public constructor.
     */
    public BusinessUnitClient() { }

    /**
     * Plain accessors; none of them checks or converts the value it gets or gives.
     */
    public long getIdBusinessUnit() { return idBusinessUnit; }
    public void setIdBusinessUnit(long idBusinessUnit) { this.idBusinessUnit = idBusinessUnit; }
    public String getIdCliente() { return idCliente; }
    public void setIdCliente(String idCliente) { this.idCliente = idCliente; }
    public double getCurrentMonthReal() { return currentMonthReal; }
    public void setCurrentMonthReal(double currentMonthReal) { this.currentMonthReal = currentMonthReal; }
    public double getPrevMonthReal() { return prevMonthReal; }
    public void setPrevMonthReal(double prevMonthReal) { this.prevMonthReal = prevMonthReal; }
    public double getPrevYearReal() { return prevYearReal; }
    public void setPrevYearReal(double prevYearReal) { this.prevYearReal = prevYearReal; }
    public double getTendencia() { return tendencia; }
    public void setTendencia(double tendencia) { this.tendencia = tendencia; }
}
