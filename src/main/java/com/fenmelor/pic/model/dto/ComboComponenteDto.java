package com.fenmelor.pic.model.dto;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import mg.a_2;

@Keep
public class ComboComponenteDto {
    @a_2
    public String CodigoComponente;
    @a_2
    public int Cantidad;
    @a_2
    public Double Descuento;
    /**
     * Raw List that starts empty, not null.
     */
    @a_2
    public List Articulos = new ArrayList();
    @a_2
    public String Nombre;
}
