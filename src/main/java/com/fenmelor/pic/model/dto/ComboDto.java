package com.fenmelor.pic.model.dto;

import androidx.annotation.Keep;

import java.util.List;

import mg.a_2;

@Keep
public class ComboDto {
    @a_2
    public String CodigoCombo;
    @a_2
    public List<ComboComponenteDto> Componentes;
    @a_2
    public List<ComboAlcanceDto> Alcances;
}
