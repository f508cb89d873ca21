package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

import java.util.List;

/** A part of a combo: cantidad units chosen among articulos (article codes), with descuento. */
@Table(name = "ComboComponente")
public class ComboComponente extends EntityBase<ComboComponente> {
    @Column
    public Combo combo;
    @Column
    public int cantidad;
    @Column
    public Double descuento;
    @Column
    public String nombre;
    @Column
    public List<String> articulos;

    public static BaseQueries<ComboComponente> getAll() {
        return new BaseQueries<ComboComponente>() {};
    }
}
