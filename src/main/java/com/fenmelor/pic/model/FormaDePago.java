/*
 * Holds a payment method: a description beyond the inherited fields, listed through the generic
 * BaseQueries that getAll returns.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

@Table(name = "FormaDePago")
public class FormaDePago extends EntityBase<FormaDePago> {
    @Column
    public String descripcion;

    public static BaseQueries<FormaDePago> getAll() {
        return new BaseQueries<FormaDePago>() {};
    }
}
