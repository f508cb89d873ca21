/*
 * ActiveAndroid table of customers whose fields also carry Gson names for the JSON they are mapped
 * from or to. Instance helpers decide whether a perception tax applies and has expired by asking
 * Percepcion with percepId, resolve the zone through codigoZona, and turn condicionIVA into a
 * short description. Two static loaders read report cursors from ReportQueries into maps: last
 * activity per customer code and visit days per zone.
 */
package com.fenmelor.pic.model;

import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.enums.CondIvaEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.data2.ReportQueries;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Table(name = "Cliente")
public class Cliente extends EntityBase<Cliente> {
    @Column
    @SerializedName("suc")
    public String sucursal;
    @Column
    @Expose
    @SerializedName("razonSocial")
    public String nombre;
    @Column
    @SerializedName("fantasia")
    public String fantasia;
    @Column
    @Expose
    @SerializedName("categoria")
    public String categoria;
    @Column
    @Expose
    @SerializedName("domicilio")
    public String direccion;
    @Column
    @Expose
    @SerializedName("localidad")
    public String localidad;
    @Column
    @Expose
    @SerializedName("provincia")
    public String provincia;
    @Column
    @Expose
    @SerializedName("codigoPostal")
    public String codigoPostal;
    @Column
    @Expose
    @SerializedName("contactoCelular")
    public String contactoCelular;
    @Column
    @Expose
    @SerializedName("contactoTelefono")
    public String telefono;
    @Column
    @Expose
    @SerializedName("contactoNombre")
    public String contactoNombre;
    @Column
    @Expose
    @SerializedName("tipoCodCli")
    public String tipoCodigo;
    @Column
    @Expose
    @SerializedName("email")
    public String email;
    @Column
    @Expose
    @SerializedName("coordenadas")
    public String gps;
    @Column
    @Expose
    @SerializedName("cobraIB")
    public Boolean cobraIb;
    @Column
    @Expose
    @SerializedName("codigoBonificacion")
    public String bonifId;
    @Column
    @Expose
    @SerializedName("codigoPercepcion")
    public String percepId;
    @Column
    public Ramo ramo;
    @Column
    public String subramo;
    @Column
    @Expose
    @SerializedName("margen")
    public String margenGanancia;
    @Column
    @Expose
    @SerializedName("topeVenta")
    public String topeVenta;
    @Column
    @Expose
    @SerializedName("codigoZona")
    public String codigoZona;
    @Column
    @Expose
    @SerializedName("condicionVenta")
    public String condicionVenta;
    @Column
    public String vendedor;
    @Column
    public String supervisor;
    @Column
    @Expose
    @SerializedName("tieneLicenciaVentaAlcohol")
    public Boolean licenciaAlcohol;
    @Column
    @SerializedName("compropp")
    public String comproPortafolioPorc;
    @Column
    public Boolean dirty;
    @Column
    public Boolean todayCheckin;
    /**
     * Not a column, so it is not stored and starts false for every new instance.
     */
    public Boolean withUnconfirmedOrders = false;
    @Column
    @SerializedName("esAlta")
    public Boolean esAlta;
    @Column
    @SerializedName("esFoco")
    public Boolean esFoco;
    @Column
    public String estado;
    @Column
    public String resaltar;
    @Column
    @Expose
    @SerializedName("ordenAlta")
    public Integer ordenAlta;
    @Column
    @SerializedName("flagEnviado")
    public int flagEnviado;
    @Column
    public Boolean sinCensar;
    @Column
    @Expose
    @SerializedName("rechazadoPorFaltaStockOBloqueo")
    public int rechazadoPorFaltaStockOBloqueo;
    @Column
    @SerializedName("listasParaUnidades")
    public String listasParaUnidades;
    @Column
    @SerializedName("listasParaBultos")
    public String listasParaBultos;
    @Column
    public String minVenta;
    @Column
    public String descuentoGlobal;
    @Column
    @SerializedName("listasASeleccionar")
    public String listasASeleccionar;
    @Column
    public String lista;
    @Column
    @Expose
    @SerializedName("cuit")
    public String cuit;
    @Column
    @SerializedName("tipoDoc")
    public String tipoDoc;
    @Column
    @SerializedName("ccte")
    public String ccte;
    /**
     * Defaults to an empty string rather than null for new instances.
     */
    @Column
    public String tenant = "";
    @Column
    @Expose
    @SerializedName("condIVA")
    public String condicionIVA;
    @Column
    public boolean isIvaTasaCero;
    @Column
    public String censoId;
    @Column
    @SerializedName("codigoTemporal")
    public String codigoTemporal;

    //Comprobar en que condiciones se agrega una percepcion
    public boolean poseePercepcion() {
        // True only when percepId is non-empty and Percepcion returns a non-zero value for it; a
        // missing id short-circuits before the lookup.
        if (percepId != null && !percepId.isEmpty() && Percepcion.getPercepcionValorByPercepId(percepId) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /*Comprobar en que condiciones se agrega una percepcion*/
    public static double GetFormulaParaCalculoPercepcion(String fkCondicionIva, double montoExento, double montoNi, double montoIva) {

        // Sums the amounts the IVA condition code selects: with exempt 10, NI 20 and IVA 30,
        // "NIIVA" gives 60, "NIVA" 40, "NI" 30 and "N" 10, while "EXENTO" and any unknown code
        // give 0.
        double toReturn = 0;

        // Formula de percepciones
        if (fkCondicionIva.equals("N")) {
            toReturn += montoExento;
        } else if (fkCondicionIva.equals("EXENTO")) {

        } else if (fkCondicionIva.equals("NI")) {
            toReturn = toReturn + montoExento + montoNi;
        } else if (fkCondicionIva.equals("NIVA")) {
            toReturn = toReturn + montoExento + montoIva;
        } else if (fkCondicionIva.equals("NIIVA")) {
            toReturn = toReturn + montoExento + montoNi + montoIva;
        } else {
            toReturn = 0;
        }

        return toReturn;
    }

    /*Comprobar en las fechas de vto de la percepcion*/
    public boolean poseeFechaVencimientoPercepcion() {
        // Only checks that Percepcion has an expiry date for percepId; tieneVencidoPercepcion
        // reads the same date.
        if (Percepcion.getPercepcionFechaVtoByPercepId(percepId) != null) {
            return true;
        } else {
            return false;
        }
    }

    /*Comprobar en las fechas de vto de la percepcion*/
    public boolean tieneVencidoPercepcion() {
        Date fechaVtoPercepcion = Percepcion.getPercepcionFechaVtoByPercepId(percepId);
        Date hoy = DateUtils2.now();
        // Expired once now reaches a full day past the due time: a due date at midnight of day D
        // stays valid through day D and counts as expired from midnight of D+1.
        return !DateUtils2.addDays(fechaVtoPercepcion, 1).after(hoy);
    }

    public Zona getZona() {
        // Resolves the zone through Zona's queries on each call; only the code is stored, as
        // setZona shows.
        return Zona.getAll().getByCodigo(codigoZona);
    }

    public void setZona(Zona zona) {
        this.codigoZona = zona.codigo;
    }

    public static final String TIPO_CODIGOCLIENTE_CUIT = "cuit";
    public static final String TIPO_CODIGOCLIENTE_CODIGO = "codigo";
    public static final String TIPO_CODIGOCLIENTE_TEMPORAL = "temporal";

    @Column
    @Expose
    @SerializedName("obs")
    public String Observaciones;

    /**
     * Builds a map from column 0, the client code, to column 1 read as a long; a repeated code
     * keeps its last row.
     */
    public static HashMap<String, Long> cargarEstadosDeUltimaVisitaPorCliente() {
        HashMap<String, Long> clientes = new HashMap<String, Long>();
        Cursor cursor = ReportQueries.queryUltimaActividadClientes();
        // Any exception is swallowed, so the caller gets whatever rows were read before it,
        // possibly an empty map; the cursor is closed either way.
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String clienteCodigo = cursor.getString(0);
                    Long actividad = cursor.getLong(1);
                    clientes.put(clienteCodigo, actividad);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return clientes;
    }

    /**
     * Groups rows into zone code to list of visit days, assuming rows of one zone are adjacent:
     * the inner loop gathers days until the code in column 0 changes, then the outer loop starts a
     * new list. A zone whose rows appear in two separate runs ends up with only the second run's
     * days.
     */
    public static HashMap<String, List<Integer>> cargarDiasVisitasByZona() {
        HashMap<String, List<Integer>> zonas = new HashMap<String, List<Integer>>();
        Cursor cursor = ReportQueries.queryZonaDiasVisita();
        try {
            if (cursor != null) {
                int count = cursor.getCount();
                if (count > 0) {
                    cursor.moveToFirst();
                    String currentZonaCodigo = cursor.getString(0);
                    int i = 0;
                    while (i < count) {
                        List<Integer> dias = new ArrayList<>();
                        String zonaCodigo = currentZonaCodigo;
                        while (zonaCodigo.equals(currentZonaCodigo) && i < cursor.getCount()) {
                            // A null or empty day becomes 0; a non-numeric one throws, which the
                            // catch prints while keeping the zones already stored.
                            int dia = cursor.getString(1) != null && cursor.getString(1).length() > 0 ? Integer.parseInt(cursor.getString(1)) : 0;
                            dias.add(dia);
                            cursor.moveToNext();
                            i++;
                            // Reading column 0 only while i is below count avoids reading past the
                            // last row after the final moveToNext.
                            if (i < count) {
                                zonaCodigo = cursor.getString(0);
                            }
                        }
                        // Example: rows (A,1), (A,3), (B,2) give A with [1,3] and B with [2].
                        zonas.put(currentZonaCodigo, dias);
                        currentZonaCodigo = zonaCodigo;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zonas;
    }

    public String getCondIva() {

        // A null condition returns "CF" directly, without consulting the enum.
        if (condicionIVA == null) {
            return "CF";
        } else {

            // An id that CondIvaEnum does not recognise falls back to CFINAL's short description.
            CondIvaEnum condIvaEnum = CondIvaEnum.Companion.fromId(condicionIVA);

            if (condIvaEnum != null) {
                return condIvaEnum.getSmallDescription();
            } else {
                return CondIvaEnum.CFINAL.getSmallDescription();
            }
        }
    }
}
