/*
 * Looks up one Valor row by its codigo column through the BaseQueries builder.
 */
package com.fenmelor.pic.data.cobranzas;

import com.fenmelor.pic.model.cobranzas.Valor;
import com.fenmelor.pic.util.BaseQueries;

public class ValorQueries extends BaseQueries<Valor> {

    public Valor findByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }
}
