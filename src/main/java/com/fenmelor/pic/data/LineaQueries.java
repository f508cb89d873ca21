/*
 * Finds one Linea by its name or by its codigo, each time by an equality filter followed by
 * executeSingle.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Linea;
import com.fenmelor.pic.util.BaseQueries;

public class LineaQueries extends BaseQueries<Linea> {

    public Linea findByName(String name) {
        where("name = ?", name);
        return executeSingle();
    }

    public Linea findByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }
}
