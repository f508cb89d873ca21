package com.fenmelor.pic.model.db.dao.cmqaxum2.foco

import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.fenmelor.pic.model.db.dao.cmqaxum2.deleteAllRows
import com.fenmelor.pic.model.focos.Foco

class FocoDAO {

    fun getAll(): List<Foco> = Select().from(Foco::class.java).execute()

    /** Focos ordered by id. */
    fun getAllFocos(): List<Foco> = Select().from(Foco::class.java).orderBy("idFoco").execute()

    fun insertFoco(foco: Foco) {
        foco.save()
    }

    fun deleteFoco(foco: Foco) {
        foco.delete()
    }

    fun deleteFocoById(idFoco: Long) {
        Delete().from(Foco::class.java).where("idFoco = ?", idFoco).execute<Foco>()
    }

    fun deleteAll() = deleteAllRows(Foco::class.java, "Foco")
}
