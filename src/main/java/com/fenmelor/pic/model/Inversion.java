package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

import java.util.Date;

/** An asset lent to a client (e.g. a fridge) with its serial number and repayment terms. */
@Table(name = "Inversion")
public class Inversion extends EntityBase<Inversion> {
    @Column
    public String codigoCliente;
    @Column
    public String descripcionProducto;
    @Column
    public String numeroSerie;
    @Column
    public Date fechaVencimiento;
    @Column
    public int consumoMensual;
    @Column
    public int repago;
    @Column
    public String negocio;

    public static BaseQueries<Inversion> getAll() {
        return new BaseQueries<Inversion>() {};
    }
}
