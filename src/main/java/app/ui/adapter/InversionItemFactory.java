/*
 * Turns an investment record into an alert item for a list, formatting its due date as
 * day/month/year text and upper-casing the product description. A null record gives null.
 */
package app.ui.adapter;

import app.row.AlertaInversionItem;

import com.fenmelor.pic.model.Inversion;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InversionItemFactory {

    public static AlertaInversionItem create (Inversion inversion, int pos){
        AlertaInversionItem item;

        if (inversion==null)
            return null;


        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String fechaVencimiento;
        String descripcionProducto, numeroSerie;
        int conscalc, consfijo;
        Date fecha;
        String negocio;

        fechaVencimiento    = "";
        fecha		= inversion.fechaVencimiento;
        descripcionProducto	= (inversion.descripcionProducto!=null)?inversion.descripcionProducto.toUpperCase():"";
        conscalc	= inversion.consumoMensual;
        consfijo	= inversion.repago;
        // A null due date leaves the date text empty, while the raw null date is still passed to
        // the item.
        if (fecha!=null)
            fechaVencimiento    = sdf.format(fecha);
        numeroSerie = inversion.numeroSerie;
        negocio = inversion.negocio;

        // The description and the formatted date each fill two slots. repago goes in before
        // consumoMensual.
        item = new AlertaInversionItem(pos, descripcionProducto, descripcionProducto, fechaVencimiento, "", fecha, fechaVencimiento, numeroSerie, consfijo, conscalc, negocio);

        return item;
    }
}
