package com.fenmelor.pic.model.cobranzas;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.EntityBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A bank; entidad is its bank-entity number, which payment values (Valor) refer to. */
@Table(name = "Banco")
public class Banco extends EntityBase<Banco> {
    @Column
    @Expose
    @SerializedName("nombre")
    public String nombre;
    @Column
    @Expose
    @SerializedName("entidad")
    public Integer entidad;
}
