package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.ArticuloSugeridoQueries;
import com.fenmelor.pic.util.EntityBase;

/** A suggested article (codigo) for a client category (filtroRamo) or client (filtroCodigoCliente); "*" means all. */
@Table(name = "ArticuloSugerido")
public class ArticuloSugerido extends EntityBase<ArticuloSugerido> {
    @Column
    public String descripcion;
    @Column
    public String filtroRamo;
    @Column
    public String filtroCodigoCliente;

    public static ArticuloSugeridoQueries getAll() {
        return new ArticuloSugeridoQueries();
    }
}
