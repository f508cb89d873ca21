/*
 * Declares suspend operations to insert Valor rows and read them all or by codigo, on top of
 * RefreshableRepository.
 */
package app.bancos

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cobranzas.Valor

interface ValorDao:RefreshableRepository {

    suspend fun insert(valor: Valor): Long
    suspend fun getAll(): List<Valor>
    /**
     * Returns null when no Valor has that codigo.
     */
    suspend fun getByCode(codigo:String):Valor?
}
