/*
 * Finds the PerfectStore row of one client by codigoCliente, using the inherited executeSingle.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.PerfectStore;
import com.fenmelor.pic.util.BaseQueries;

public class PerfectStoreQueries extends BaseQueries<PerfectStore> {

    public PerfectStore findByCodigoCliente(String codigoCliente) {
        where("codigoCliente = ?", codigoCliente);
        return executeSingle();
    }
}
