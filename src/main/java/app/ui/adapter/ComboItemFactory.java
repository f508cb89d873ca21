/*
 * Builds a coverage row for a combo component. It returns null for a null code, shows an empty
 * code as "(VACIA)", and passes the upper-cased code as the second text.
 */
package app.ui.adapter;

import app.row.CoberturaRow;

public class ComboItemFactory {

    public static CoberturaRow create(String code, int pos, int quantitySelected, int desk, boolean componenteDeCombo, String description){
        CoberturaRow item = null;

        if (code==null) {
            return item;
        } else {
            code = code.length() == 0 ? "(VACIA)" : code;
            item = new CoberturaRow(desk, code, code.toUpperCase(), pos, quantitySelected, componenteDeCombo, description, false);
            return item;
        }
    }
}
