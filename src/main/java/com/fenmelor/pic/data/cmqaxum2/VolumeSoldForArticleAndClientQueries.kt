/*
 * Queries sold volume per article and client, either as entity lists through where and execute or
 * as a raw cursor that joins articles and group membership.
 */
package com.fenmelor.pic.data.cmqaxum2

import android.database.Cursor
import com.activeandroid.Cache
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.VolumeSoldForArticleAndClient
import com.fenmelor.pic.util.BaseQueries

class VolumeSoldForArticleAndClientQueries: BaseQueries<VolumeSoldForArticleAndClient>() {
    fun getByClient(idClient: String): List<VolumeSoldForArticleAndClient> {
        where("idCliente = ?", idClient)
        return execute()
    }
    /**
     * Filters on idArticulo alone, so the client is not considered.
     */
    fun find(idArticulo: Long): VolumeSoldForArticleAndClient? {
        where("idArticulo = ?", idArticulo)
        return executeSingle()
    }

    fun getByClientAndGroupProduct(idClient: String, idGroupProduct: Long): Cursor {

        // Returns the columns idArticulo, descripcion and real, with the highest real first.
        // idGroupProduct is appended into the text and idClient is bound. The caller must close
        // the cursor.
        val query = StringBuilder()
        query.append("SELECT ")
            .append("v.idArticulo, ")
            .append("a.descripcion, ")
            .append("v.real ")
            .append("FROM VolumeSoldForArticleAndClient v ")
            .append("INNER JOIN GroupProductArticulo g ON v.idArticulo = g.idGroupProductArticulo ")
            .append("INNER JOIN Articulo a ON v.idArticulo = a.codigo ")
            .append("WHERE ")
            .append("g.idGroupProduct = ")
            .append(idGroupProduct)
            .append(" AND ")
            .append("v.idCliente = ?")
            .append(" ORDER BY v.real DESC")


        return Cache.openDatabase().rawQuery(query.toString(), arrayOf(idClient))
    }
}
