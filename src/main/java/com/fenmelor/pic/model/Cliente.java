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

import ub.a_2;
import ub.c_2;

@Table(name = "Cliente")
public class Cliente extends EntityBase<Cliente> {
    @Column
    @c_2("suc")
    public String sucursal;
    @Column
    @a_2
    @c_2("razonSocial")
    public String nombre;
    @Column
    @c_2("fantasia")
    public String fantasia;
    @Column
    @a_2
    @c_2("categoria")
    public String categoria;
    @Column
    @a_2
    @c_2("domicilio")
    public String direccion;
    @Column
    @a_2
    @c_2("localidad")
    public String localidad;
    @Column
    @a_2
    @c_2("provincia")
    public String provincia;
    @Column
    @a_2
    @c_2("codigoPostal")
    public String codigoPostal;
    @Column
    @a_2
    @c_2("contactoCelular")
    public String contactoCelular;
    @Column
    @a_2
    @c_2("contactoTelefono")
    public String telefono;
    @Column
    @a_2
    @c_2("contactoNombre")
    public String contactoNombre;
    @Column
    @a_2
    @c_2("tipoCodCli")
    public String tipoCodigo;
    @Column
    @a_2
    @c_2("email")
    public String email;
    @Column
    @a_2
    @c_2("coordenadas")
    public String gps;
    @Column
    @a_2
    @c_2("cobraIB")
    public Boolean cobraIb;
    @Column
    @a_2
    @c_2("codigoBonificacion")
    public String bonifId;
    @Column
    @a_2
    @c_2("codigoPercepcion")
    public String percepId;
    @Column
    public Ramo ramo;
    @Column
    public String subramo;
    @Column
    @a_2
    @c_2("margen")
    public String margenGanancia;
    @Column
    @a_2
    @c_2("topeVenta")
    public String topeVenta;
    @Column
    @a_2
    @c_2("codigoZona")
    public String codigoZona;
    @Column
    @a_2
    @c_2("condicionVenta")
    public String condicionVenta;
    @Column
    public String vendedor;
    @Column
    public String supervisor;
    @Column
    @a_2
    @c_2("tieneLicenciaVentaAlcohol")
    public Boolean licenciaAlcohol;
    @Column
    @c_2("compropp")
    public String comproPortafolioPorc;
    @Column
    public Boolean dirty;
    @Column
    public Boolean todayCheckin;
    public Boolean withUnconfirmedOrders = false;
    @Column
    @c_2("esAlta")
    public Boolean esAlta;
    @Column
    @c_2("esFoco")
    public Boolean esFoco;
    @Column
    public String estado;
    @Column
    public String resaltar;
    @Column
    @a_2
    @c_2("ordenAlta")
    public Integer ordenAlta;
    @Column
    @c_2("flagEnviado")
    public int flagEnviado;
    @Column
    public Boolean sinCensar;
    @Column
    @a_2
    @c_2("rechazadoPorFaltaStockOBloqueo")
    public int rechazadoPorFaltaStockOBloqueo;
    @Column
    @c_2("listasParaUnidades")
    public String listasParaUnidades;
    @Column
    @c_2("listasParaBultos")
    public String listasParaBultos;
    @Column
    public String minVenta;
    @Column
    public String descuentoGlobal;
    @Column
    @c_2("listasASeleccionar")
    public String listasASeleccionar;
    @Column
    public String lista;
    @Column
    @a_2
    @c_2("cuit")
    public String cuit;
    @Column
    @c_2("tipoDoc")
    public String tipoDoc;
    @Column
    @c_2("ccte")
    public String ccte;
    /**
     * Defaults to an empty string rather than null.
     */
    @Column
    public String tenant = "";
    @Column
    @a_2
    @c_2("condIVA")
    public String condicionIVA;
    @Column
    public boolean isIvaTasaCero;
    @Column
    public String censoId;
    @Column
    @c_2("codigoTemporal")
    public String codigoTemporal;

    //Comprobar en que condiciones se agrega una percepcion
    public boolean poseePercepcion() {
        // All three conditions are needed: an id that is neither null nor empty, and a non-zero
        // value from Percepcion.
        if (percepId != null && !percepId.isEmpty() && Percepcion.getPercepcionValorByPercepId(percepId) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /*Comprobar en que condiciones se agrega una percepcion*/
    public static double GetFormulaParaCalculoPercepcion(String fkCondicionIva, double montoExento, double montoNi, double montoIva) {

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
        if (Percepcion.getPercepcionFechaVtoByPercepId(percepId) != null) {
            return true;
        } else {
            return false;
        }
    }

    /*Comprobar en las fechas de vto de la percepcion*/
    public boolean tieneVencidoPercepcion() {
        // A perception counts as expired once its due date plus one day is not after now. Nothing
        // here checks whether a due date exists; poseeFechaVencimientoPercepcion reports that.
        Date fechaVtoPercepcion = Percepcion.getPercepcionFechaVtoByPercepId(percepId);
        Date hoy = DateUtils2.now();
        return !DateUtils2.addDays(fechaVtoPercepcion, 1).after(hoy);
    }

    public Zona getZona() {
        return Zona.getAll().getByCodigo(codigoZona);
    }

    /**
     * zona must be non-null; only its codigo is kept.
     */
    public void setZona(Zona zona) {
        this.codigoZona = zona.codigo;
    }

    public static final String TIPO_CODIGOCLIENTE_CUIT = "cuit";
    public static final String TIPO_CODIGOCLIENTE_CODIGO = "codigo";
    public static final String TIPO_CODIGOCLIENTE_TEMPORAL = "temporal";

    @Column
    @a_2
    @c_2("obs")
    public String Observaciones;

    /**
     * Maps a client code to column 1 of each row, and a repeated code keeps its last value. Any
     * exception is swallowed and the entries read so far are returned. The cursor is always
     * closed.
     */
    public static HashMap<String, Long> cargarEstadosDeUltimaVisitaPorCliente() {
        HashMap<String, Long> clientes = new HashMap<String, Long>();
        Cursor cursor = ReportQueries.queryUltimaActividadClientes();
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
     * Rows must arrive grouped by zone code. If a zone appears again later, its new list replaces
     * the earlier one. For example, rows (Z1,1),(Z1,3),(Z2,5) give Z1=[1,3] and Z2=[5]. A null or
     * empty day counts as 0.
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
                        // Stops when the zone code changes or the rows run out. The next code is
                        // read only while i < count, because after moveToNext on the last row the
                        // cursor is past the end.
                        while (zonaCodigo.equals(currentZonaCodigo) && i < cursor.getCount()) {
                            int dia = cursor.getString(1) != null && cursor.getString(1).length() > 0 ? Integer.parseInt(cursor.getString(1)) : 0;
                            dias.add(dia);
                            cursor.moveToNext();
                            i++;
                            if (i < count) {
                                zonaCodigo = cursor.getString(0);
                            }
                        }
                        zonas.put(currentZonaCodigo, dias);
                        // The code that ended the inner loop begins the next group, whose first
                        // row is already under the cursor.
                        currentZonaCodigo = zonaCodigo;
                    }
                }
            }
        } catch (Exception ex) {
            // A day that is not a number ends parsing here. The map keeps only the zones completed
            // before it, so the zone being read is lost.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return zonas;
    }

    /**
     * A null condition gives "CF", and a code fromCode does not recognise gives the short
     * description of CFINAL.
     */
    public String getCondIva() {

        if (condicionIVA == null) {
            return "CF";
        } else {

            CondIvaEnum condIvaEnum = CondIvaEnum.Companion.fromCode(condicionIVA);

            if (condIvaEnum != null) {
                return condIvaEnum.getSmallDescription();
            } else {
                return CondIvaEnum.CFINAL.getSmallDescription();
            }
        }
    }
}
