/*
 * ActiveAndroid model for a sellable article with pricing, tax, stock, packaging and filtering
 * columns, most kept as strings. Two helpers read values from those strings: the internal tax as a
 * number and whether a usable cost exists.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.EntityBase;

import java.io.Serializable;

@Table(name = "Articulo")
public class Articulo  extends EntityBase<Articulo> implements Serializable {
    private static final long serialVersionUID = 423472533568201L;
    private static final String TAG = "Articulos";

    @Column
    public String calibre;
    @Column
    public Iva iva;
    @Column
    public String filtroCodCliente;
    @Column
    public String filtroRamos;
    @Column
    public Rubro rubro;
    @Column
    public String grupo;
    @Column
    public Linea linea;
    @Column
    public String canasta;
    @Column
    public String marca;
    @Column
    public String filtroRamosSug;
    @Column
    public String filtroCodClienteSug;
    @Column
    public String esSugerido;

    @Column
    public String costo;
    @Column
    public String capacidad;
    @Column
    public String pack;
    @Column
    public String unidadnegocio;
    @Column
    public String unidMinVta;
    @Column
    public String descripcion;
    @Column
    public Double peso;
    @Column
    public String codigoBarra;

    @Column
    public String unidMaxVta;
    @Column
    public String topeDesc;
    @Column
    public boolean isIvaTasaCero;
    @Column
    public boolean bloqueado;
    @Column
    public String unidMultVta;

    @Column
    public String precios;
    @Column
    public Integer unidadesPorBulto;
    @Column
    public Integer bultosEnStock;
    @Column
    public Integer unidadesEnStock;
    @Column
    public String topeSinC;
    @Column
    public String proveedor;
    @Column
    public boolean esPesable;
    // impuesto interno
    @Column
    public String impuestoInt;


    public int unidadesAcumuladas;
    public int bultosAcumulados;
    /**
     * Defaults to 0 for rows built in code.
     */
    @Column
    public Integer position = 0;

    /**
     * Accepts a comma as decimal separator, so "1,5" becomes 1.5; a null or unparsable value ends
     * in the catch and yields 0.
     */
    public double getImpuestoInt(){
        double toDevolver = 0;

        try{
            String impuestoIntStr = impuestoInt;
            impuestoIntStr = impuestoIntStr.replace(',', '.');
            toDevolver = Double.parseDouble(impuestoIntStr);
        }catch (Exception e){
            toDevolver = 0;
        }

        return toDevolver;
    }

    // Si tiene costo, puede calcular su rentabilidad
    public boolean tieneCostoParaRentabilidad(){
        // Only the exact string "0" is rejected, so "0.00" or "0,0" still count as having a cost.
        return this.costo != null && this.costo.length() > 0 && !this.costo.equals("0");
    }

}
