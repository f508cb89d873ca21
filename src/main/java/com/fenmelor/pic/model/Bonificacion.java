/*
 * ActiveAndroid model for a bonus rule: a quantity threshold, free units, a discount or fixed
 * price, optionally tied to a price list, with the article codes it targets. getBonificacion asks
 * the session manager for the rules of an offer type that apply to an article and returns the last
 * one whose threshold the quantity passes under one of three counting modes. Two more lookups
 * fetch discount percentages for the fixed offer types "DE" and "DA".
 */
package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.BonificacionQueries;
import com.fenmelor.pic.util.EntityBase;

import java.util.List;

@Table(name = "Bonificacion")
public class Bonificacion extends EntityBase<Bonificacion> {

    /**
     * Threshold the quantity must strictly exceed; it is read as units or as packages depending on
     * porBulto and esCantidadEnBultos.
     */
    @Column
    public double apartirDe;
    @Column
    public double sincargo;
    @Column
    public double descuento;
    @Column
    public Double precio;
    @Column
    public String codigoArticulo;
    @Column
    public String canastaArticulo;
    @Column
    public String marcaArticulo;
    @Column
    public String rubroarticulo;
    @Column
    public String lineaArticulo;
    @Column
    public String grupoarticulo;
    @Column
    public String proveedorArticulo;
    @Column
    public String descripcion;
    @Column
    public boolean porBulto;
    /**
     * Together with porBulto it selects the closed-package modes: true counts packages, false
     * counts units; a rule with this true but porBulto false matches none of the three checks.
     */
    @Column
    public boolean esCantidadEnBultos;
    @Column
    public String listaprecio;
    @Column
    public String canastaDescripcion;
    @Column
    public Double topeDescuento;

    public static BonificacionQueries getAll(){
        return  new BonificacionQueries();
    }

    /**
     * Returns null for a null article, a null or empty offer type (a client without bonifId), an empty quantity, or an article with
     * no codes at all. Because the list is scanned from the last entry to the first, later entries
     * take priority.
     */
    public static Bonificacion getBonificacion(String tipoOferta, Articulo articulo, String cantidadStr, String listaprecio) {
        if (articulo == null)
            return null;

        String ca = articulo.codigo;
        String gr = articulo.grupo == null ? "" : articulo.grupo;
        String ru = articulo.rubro != null ? articulo.rubro.name : "";
        String li = articulo.linea != null ? articulo.linea.name : "";
        String ma = articulo.marca;
        String pro = articulo.proveedor;
        String canasta = articulo.canasta;

        // se descarta el signo negativo de la cantidad
        if(cantidadStr.contains("-"))
            cantidadStr = cantidadStr.replace("-", "");

        if (tipoOferta == null || tipoOferta.equals("") || cantidadStr.equals("") || cantidadStr.equals(".") || cantidadStr.startsWith("-") || ca.isEmpty() && gr.isEmpty() && ru.isEmpty() && li.isEmpty() && ma.isEmpty() && pro.isEmpty() && canasta.isEmpty())
            return null;

        List<Bonificacion> bonSinCargoList = MyApp.getInstance().sessionManager.bonificacionesDeArticulo(tipoOferta, articulo);
        int num = bonSinCargoList.size() - 1;
        double cantidad = Double.parseDouble(cantidadStr);
        // When the session disables price-list filtering, the list test below is skipped and any
        // list matches.
        boolean filtroLista = !MyApp.getInstance().sessionManager.isSinFiltroListaPrecio();

        // Example: with rules [threshold 5, threshold 10] and quantity 12, the loop checks the
        // threshold-10 rule first and returns it.
        for (int j = num; j >= 0; j--) {
            Bonificacion bonificacion = bonSinCargoList.get(j);
            if ( (superaCantidadUnidadesNoBultoCerrado(cantidad, bonificacion) || superaCantidadEnBultosBultoCerrado(articulo, cantidad, bonificacion) || superaCantidadEnUnidadesBultoCerrado(articulo, cantidad, bonificacion))) {
                String listapre = bonificacion.listaprecio == null ? "" : bonificacion.listaprecio;
                // A rule with no price list applies to every list; otherwise its list must equal
                // the requested one.
                if ( filtroLista && (listapre.equals(listaprecio) || listapre.equals("")) || !filtroLista){
                    return bonificacion;
                }
            }
        }

        return null;
    }

    public static Double getDescuentoMinimoEmpresa(Articulo articulo, String listaprecio) {
        List<Bonificacion> bonDescList = MyApp.getInstance().sessionManager.bonificacionesDeArticulo("DE", articulo);

        // A null price list takes the first rule's discount; otherwise the first rule with an
        // equal list wins, and no match or no rule gives 0.
        if (!bonDescList.isEmpty()) {
            if (listaprecio == null)
                return bonDescList.get(0).descuento;
            for (Bonificacion bonificacion : bonDescList) {
                if (bonificacion.listaprecio.equals(listaprecio))
                    return bonificacion.descuento;
            }
        }

        return 0d;
    }

    /**
     * Same lookup as getDescuentoMinimoEmpresa but for offer type "DA".
     */
    public static Double getDescuentoExtraAccion(Articulo articulo, String listaprecio) {
        List<Bonificacion> bonDescList = MyApp.getInstance().sessionManager.bonificacionesDeArticulo("DA", articulo);

        if (!bonDescList.isEmpty()) {
            if (listaprecio == null)
                return bonDescList.get(0).descuento;
            for (Bonificacion bonificacion : bonDescList) {
                if (bonificacion.listaprecio.equals(listaprecio))
                    return bonificacion.descuento;
            }
        }

        return 0d;
    }

    /**
     * A quantity is a closed package when it is a whole multiple of unidadesPorBulto, taken as 1
     * when unset so any whole quantity is closed then: 12 with 6 per package is closed, 14 is not.
     */
    private static boolean esBultoCerrado(Articulo articulo, double cantidad) {
        int unidadesPorBulto = articulo.unidadesPorBulto != null ? articulo.unidadesPorBulto : 1;
        return (cantidad % unidadesPorBulto == 0);
    }

    private static boolean superaCantidadUnidadesNoBultoCerrado(double cantidad, Bonificacion bonificacion) {
        return ((cantidad > 0) &&
                (cantidad > bonificacion.apartirDe) &&
                (!bonificacion.porBulto) &&
                (!bonificacion.esCantidadEnBultos));
    }

    /**
     * Counts packages: 12 units at 6 per package gives 2, which passes a threshold of 1 only
     * because 12 also fills whole packages.
     */
    private static boolean superaCantidadEnBultosBultoCerrado(Articulo articulo, double cantidad, Bonificacion bonificacion) {
        if (cantidad > 0) {
            int unidadesPorBulto = articulo.unidadesPorBulto != null ? articulo.unidadesPorBulto : 1;
            return cantidad / unidadesPorBulto > bonificacion.apartirDe &&
                    bonificacion.porBulto &&
                    esBultoCerrado(articulo, cantidad) &&
                    bonificacion.esCantidadEnBultos;
        }
        return false;
    }

    /**
     * Compares raw units against the threshold but still requires whole packages, so 14 units at 6
     * per package never match here.
     */
    private static boolean superaCantidadEnUnidadesBultoCerrado(Articulo articulo, double cantidad, Bonificacion bonificacion) {
        return (cantidad > 0) &&
                (cantidad > (bonificacion.apartirDe)) &&
                bonificacion.porBulto &&
                esBultoCerrado(articulo, cantidad) &&
                (!bonificacion.esCantidadEnBultos);
    }

    public boolean haySinCargo() {
        return sincargo > 0;
    }
    public boolean hayListaPrecio(){
        return listaprecio != null && listaprecio.length() > 0;
    }
    public boolean hayPrecio() {
        return precio != null;
    }
    public boolean hayDescuento() {
        return descuento > 0;
    }
    public boolean hayTopeDescuento() {
        return topeDescuento != null;
    }

    public static void deleteDb() {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(Bonificacion.class).execute();
            // Resets the table's autoincrement counter inside the same transaction as the delete.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Bonificacion'");
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
