package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Zona;
import com.fenmelor.pic.util.BaseQueries;

public class ZonaQueries extends BaseQueries<Zona> {

    public Zona getByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }
}
