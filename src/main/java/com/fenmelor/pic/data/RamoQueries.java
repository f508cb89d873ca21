package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Ramo;
import com.fenmelor.pic.util.BaseQueries;

public class RamoQueries extends BaseQueries<Ramo> {

    /** The Ramo saved last, or null when there is none. */
    public Ramo last() {
        orderBy("Id DESC");
        return executeSingle();
    }
}
