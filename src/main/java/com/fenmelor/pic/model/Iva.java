/*
 * Holds a VAT rate whose valor is a fraction, so 0.21 stands for 21 %. getAll returns generic
 * BaseQueries for reading the rates.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

/** A VAT rate: valor is a fraction (0.21). */
@Table(name = "Iva")
public class Iva extends EntityBase<Iva> {
    @Column
    public double valor;

    public static BaseQueries<Iva> getAll() {
        return new BaseQueries<Iva>() {};
    }
}
