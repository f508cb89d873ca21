/*
 * Builds ActiveAndroid queries over stored ObviRel rows: every row, rows with orders or
 * digitalization, and one row by client code.
 */
package com.fenmelor.pic.data.bees

import com.activeandroid.query.Select
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.util.BaseQueries

class ObviRelQueries : BaseQueries<ObviRel>() {

    fun findAllClientsWithOrders(): List<ObviRel>{
        // A row matches if either count is above zero.
        return where("cantPedidos > 0 or digitalization > 0").execute()
    }

    fun getAllClients(): List<ObviRel> {
        return execute()
    }

    fun getBeeClient(code: String): ObviRel? {
        return Select().from(ObviRel::class.java)
            .where("codeClient = ?", code)
            .executeSingle();
    }
}
