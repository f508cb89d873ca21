/*
 * Fetches the single ArticuloSugerido row whose codigo equals the given code.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.ArticuloSugerido;
import com.fenmelor.pic.util.BaseQueries;

public class ArticuloSugeridoQueries extends BaseQueries<ArticuloSugerido> {

    public ArticuloSugerido findByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }

}
