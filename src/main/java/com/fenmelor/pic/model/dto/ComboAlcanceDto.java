/*
 * Gson-mapped pair of a Ramo and a Segmento, kept by @Keep.
 */
package com.fenmelor.pic.model.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class ComboAlcanceDto {
    @Expose
    public String Ramo;

    @Expose
    public String Segmento;
}
