package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.EntityBase;

/** A client's place (orden) in the visit route of a day (dia). dirty = 1 marks an unsent reorder. */
@Table(name = "ClienteDiaVisita")
public class ClienteDiaVisita extends EntityBase<ClienteDiaVisita> {
    @Column
    public String clienteCodigo;
    @Column
    public int dia;
    @Column
    public int orden;
    @Column
    public int ordenOriginal;
    @Column
    public int dirty;
    @Column
    public String cuit;
}
