/*
 * Provides filters and a bulk update on Articulo rows, by code, line, rubro or search fields.
 */
package com.fenmelor.pic.data;

import com.activeandroid.query.Update;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.Linea;
import com.fenmelor.pic.model.Rubro;
import com.fenmelor.pic.util.BaseQueries;

public class ArticuloQueries extends BaseQueries<Articulo> {

    public Articulo findByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }

    public ArticuloQueries findByLinea(Linea linea) {
        where("lineaid = ?", linea.codigo);
        return this;
    }


    /**
     * Typed as BaseQueries, so a call chained after it can use only the inherited methods.
     */
    public BaseQueries<Articulo> findByRubro(Rubro rubro) {
        where("rubroid = ?", rubro.codigo);
        return this;
    }

    public ArticuloQueries getViewList() {
        getColumns("Id,codigo,descripcion,precios,esSugerido");
        return this;
    }

    public void resetPositions() {
        // Writes position = 0 to every Articulo row at once, with no filter.
        new Update(Articulo.class).set("position = 0").execute();
    }

    public ArticuloQueries search(String codigo, String descripcion) {
        // A null argument adds no condition, so search(null, null) leaves the query unfiltered;
        // descripcion is compared with = as an exact value, not as a pattern.
        if (codigo != null) {
            where("codigo = ?", codigo);
        }
        if (descripcion != null) {
            where("descripcion = ?", descripcion);
        }
        return this;
    }
}
