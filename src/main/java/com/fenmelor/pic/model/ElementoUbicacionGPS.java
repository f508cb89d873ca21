package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.EntityBase;

/** A located element (codigo) with its GPS position. */
@Table(name = "ElementoUbicacionGPS")
public class ElementoUbicacionGPS extends EntityBase<ElementoUbicacionGPS> {
    @Column
    public double latitud;
    @Column
    public double longitud;
}
