/*
 * Returns every Bonificacion whose codigo column equals the given article code, which may be
 * several rows.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Bonificacion;
import com.fenmelor.pic.util.BaseQueries;

import java.util.List;

public class BonificacionQueries extends BaseQueries<Bonificacion> {
    public List<Bonificacion> findByCodigo(String codArticulo) {
        where("codigo = ?", codArticulo);
        return execute();
    }
}
