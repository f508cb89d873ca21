/*
 * Gson-mapped combo part: a code, a quantity, a nullable boxed discount, a name and an untyped
 * Articulos list that starts empty.
 */
package com.fenmelor.pic.model.dto;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;

@Keep
public class ComboComponenteDto {
    @Expose
    public String CodigoComponente;
    @Expose
    public int Cantidad;
    @Expose
    public Double Descuento;
    @Expose
    public List Articulos = new ArrayList();
    @Expose
    public String Nombre;
}
