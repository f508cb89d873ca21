package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Vendedor;
import com.fenmelor.pic.util.BaseQueries;

import java.util.List;

public class VendedorQueries extends BaseQueries<Vendedor> {

    public List<Vendedor> getAllVendors() {
        orderBy("codigo");
        return execute();
    }
}
