/*
 * Keeps the local article catalogue and its related lookup tables. Reads go through a new
 * ArticuloQueries on each call. importArticles turns downloaded DTOs into saved Articulo rows, and
 * clearAll wipes eight tables at once. importArticles only creates new objects, so rows already
 * stored stay in place unless clearAll ran before it.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.ArticuloQueries
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.ArticuloSugerido
import com.fenmelor.pic.model.FormaDePago
import com.fenmelor.pic.model.Iva
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.MotivoDeCambio
import com.fenmelor.pic.model.MotivoDeNoCompra
import com.fenmelor.pic.model.Rubro
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.model.notVendorResponse.ArticlesResponse as ArticleDto

class ArticuloRepository {
    fun articleQueries(): ArticuloQueries {
        return ArticuloQueries()
    }

    /**
     * All eight deletes and sequence resets share one transaction. Clearing their SQLITE_SEQUENCE
     * rows makes the AUTOINCREMENT ids of those tables start again from 1.
     */
    fun clearAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Articulo::class.java).execute<Articulo>()
            Delete().from(Linea::class.java).execute<Linea>()
            Delete().from(Rubro::class.java).execute<Rubro>()
            Delete().from(MotivoDeCambio::class.java).execute<MotivoDeCambio>()
            Delete().from(Iva::class.java).execute<Iva>()
            Delete().from(MotivoDeNoCompra::class.java).execute<MotivoDeNoCompra>()
            Delete().from(FormaDePago::class.java).execute<FormaDePago>()
            Delete().from(ArticuloSugerido::class.java).execute<ArticuloSugerido>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Articulo'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Linea'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Rubro'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'MotivoDeCambio'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Iva'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'MotivoDeNoCompra'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'FormaDePago'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'ArticuloSugerido'")
            ActiveAndroid.setTransactionSuccessful()
        } catch (e: Exception) {
            AppLogger.logDebug("AXPEDIDOS", "Error al borrar Articulos:${e.message}".trimIndent())
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    fun findByCode(codProducto: String): Articulo? = articleQueries().findByCodigo(codProducto)

    fun getAll(): List<Articulo>  = articleQueries().execute()

    /**
     * The orderBy text goes into the query's ORDER BY clause exactly as given.
     */
    fun getByLinea(linea: Linea, orderBy: String): List<Articulo> = articleQueries().viewList.findByLinea(linea).orderBy(orderBy).execute()

    fun resetPositions2() {
        articleQueries().resetPositions()
    }

    /**
     * Each DTO becomes a new Articulo with an empty pack and codigo set from
     * articleCode.toString(), and each is saved one by one. For example, articleCode 1050 is
     * stored as codigo "1050".
     */
    fun importArticles(articles: List<ArticleDto>) {
        articles.forEach { articleDto ->
            val articulo = Articulo().apply {
                codigo = articleDto.articleCode.toString()
                descripcion = articleDto.description
                pack = ""
            }
            articulo.save()
        }
    }
}
