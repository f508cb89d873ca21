/*
 * Holds a reason for not buying: a description beyond the inherited fields, listed through the
 * generic BaseQueries that getAll returns.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

@Table(name = "MotivoDeNoCompra")
public class MotivoDeNoCompra extends EntityBase<MotivoDeNoCompra> {
    @Column
    public String descripcion;

    public static BaseQueries<MotivoDeNoCompra> getAll() {
        return new BaseQueries<MotivoDeNoCompra>() {};
    }
}
