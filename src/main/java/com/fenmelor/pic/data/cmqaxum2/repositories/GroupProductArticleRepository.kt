package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo
import javax.inject.Inject
import javax.inject.Singleton
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductArticuloDAO

/**
 * Repositorio concreto para manejar operaciones relacionadas con artículos de grupos de productos.
 *
 * Este repositorio abstrae el acceso a la base de datos local mediante [GroupProductArticuloDAO]
 * y proporciona métodos para guardar, obtener y eliminar artículos asociados a un grupo de productos.
 *
 */
@Singleton
class GroupProductArticleRepository @Inject constructor(
    val groupProductArticleDAO: GroupProductArticuloDAO,
) : app.repository.GroupProductArticuloRepository {
    /**
     * Inserta un artículo de grupo de productos en la base de datos local.
     *
     * @param articulo Objeto [GroupProductArticulo] que será guardado.
     */
    override suspend fun saveArticulo(articulo: GroupProductArticulo) {
        groupProductArticleDAO.save(articulo)
    }

    /**
     * Obtiene todos los artículos de grupos de productos almacenados localmente.
     *
     * @return Lista completa de artículos.
     */
    override suspend fun getAll(): List<com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo> {
        // No filter is applied here. The fully qualified return type is the same
        // GroupProductArticulo class that is imported above.
        return groupProductArticleDAO.queries.execute()
    }

    /**
     * Elimina todos los datos locales relacionados con artículos de grupos de productos.
     */
    override suspend fun refreshData() {
        groupProductArticleDAO.deleteAll()
    }

    /**
     * Recupera los artículos de grupos de productos asociados a un código específico.
     *
     * @param codigoArticulo Código del artículo a buscar.
     * @return Lista de artículos coincidentes.
     */
    override suspend fun getByCodigoArticulo(codigoArticulo: String): List<GroupProductArticulo> {
        // One article code may match several group rows, or none, so the result is a list that can
        // be empty.
        return groupProductArticleDAO.queries.findListByCodigoArticulo(codigoArticulo)
    }
}
