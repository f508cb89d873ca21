package com.fenmelor.pic.model.cobranzas;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.EntityBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A payment value (cash, cheque, transfer…) a company (empresa) accepts, optionally tied to a bank entidad. */
@Table(name = "Valor")
public class Valor extends EntityBase<Valor> {
    @Column
    @Expose
    @SerializedName("descripcion")
    public String descripcion;
    @Column
    @Expose
    @SerializedName("empresa")
    public String empresa;
    @Column
    @Expose
    @SerializedName("entidad")
    public Integer entidad;
}
