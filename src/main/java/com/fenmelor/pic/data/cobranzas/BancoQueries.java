package com.fenmelor.pic.data.cobranzas;

import com.fenmelor.pic.model.cobranzas.Banco;
import com.fenmelor.pic.util.BaseQueries;

public class BancoQueries extends BaseQueries<Banco> {

    public Banco findByNombre(String nombre) {
        where("nombre = ?", nombre);
        return executeSingle();
    }

    public Banco findByEntidad(int entidad) {
        where("entidad = ?", entidad);
        return executeSingle();
    }
}
