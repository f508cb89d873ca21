/*
 * Holds a change reason: a description beyond the inherited fields, listed through the generic
 * BaseQueries that getAll returns.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

@Table(name = "MotivoDeCambio")
public class MotivoDeCambio extends EntityBase<MotivoDeCambio> {
    @Column
    public String descripcion;

    public static BaseQueries<MotivoDeCambio> getAll() {
        return new BaseQueries<MotivoDeCambio>() {};
    }
}
