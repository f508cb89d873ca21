/*
 * Converts an Accion into an AccionRow under the given id: null input yields null, a missing name
 * or detail becomes an empty string, and the upper-cased name fills two row fields.
 */
package app.ui.adapter;

import com.fenmelor.pic.model.Accion;

import app.row.AccionRow;

public class ActionMapper {

    public static AccionRow mapAction(Accion accion, int id){
        if(accion == null) return null;
        String code = accion.codigo;
        String description = accion.nombreAccion!=null ? accion.nombreAccion.toUpperCase() : "";
        String detalles = accion.detalle != null ? accion.detalle : "";
        return new AccionRow(id, description, code, description,detalles);
    }

}
