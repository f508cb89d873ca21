/*
 * Gson-mapped combo: its code, its ComboComponenteDto parts and its ComboAlcanceDto entries.
 */
package com.fenmelor.pic.model.dto;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;

@Keep
public class ComboDto {
    @Expose
    public String CodigoCombo;
    @Expose
    public List<ComboComponenteDto> Componentes;
    @Expose
    public List<ComboAlcanceDto> Alcances;
}
