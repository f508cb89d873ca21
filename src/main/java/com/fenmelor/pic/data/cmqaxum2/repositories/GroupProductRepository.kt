package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.ResponseParser
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductDAO
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementación concreta del repositorio GroupProductRepository2
 *
 * Consulta los grupos de productos
 * desde el sistema local y externo (API Zip).
 *
 * Responsabilidades:
 * - Acceder a la base de datos local (DAO).
 * - Llamar a la API para obtener datos comprimidos.
 * - Procesar los datos usando ZipUtils.
 *
 * @param groupProductDAO, acceso a la base de datos local.
 * @param axPicServiceDPlus, servicio Retrofit para llamadas a la API.
 * @param zipUtils, utilidades para procesar archivos comprimidos.
 */
@Singleton
class GroupProductRepository @Inject constructor(
    val groupProductDAO: GroupProductDAO,
    val axPicServiceDPlus: AxPicServiceDPlus,
    val zipUtils: ResponseParser
) : app.repository.GroupProductRepository2 {

    /**
     * Guarda un grupo de productos en la base de datos local.
     */
    override suspend fun saveProduct(groupProduct: GroupProduct) {
        groupProductDAO.save(groupProduct)
    }

    /**
     * Obtiene todos los grupos de productos almacenados en la base de datos local.
     *
     * @return lista de grupos de productos.
     */
    override suspend fun getAll(): List<GroupProduct> {
        return groupProductDAO.getAll()
    }

    /**
     * Obtiene los grupos de productos desde una respuesta compactada (.zip) en la API.
     *
     * Flujo resumido:
     * 1. Llama al endpoint `getGroupProductsZip()` (Retrofit).
     * 2. Si la respuesta es exitosa, extrae el cuerpo.
     * 3. Usa `ZipUtils` para descomprimir y leer los datos como lista de `GroupProduct`.
     *
     * @return lista de grupos, o null si la respuesta no es exitosa o no tiene cuerpo.
     */
    override suspend fun fetchGroupProducts(): List<GroupProduct>? {
        val response = axPicServiceDPlus.getGroupProductsZip()
        // A non-success status or a missing body returns null. Exceptions from the call are not
        // caught and reach the caller.
        if (response.isSuccessful && response.body() != null) {
            // The non-null check on the previous line makes the !! hold. Parsed elements may be
            // null, as the token's type allows.
            return zipUtils.parseResponse(
                response.body()!!,
                GroupProductListToken()
            )
        }
        return null
    }

    /**
     * Busca un grupo de producto por su ID dentro de la base de datos local.
     *
     * @param id identificador del grupo de productos.
     * @return objeto `GroupProduct` correspondiente al ID.
     */
    override suspend fun getById(id: Long): GroupProduct? {
        return groupProductDAO.findById(id)
    }

    /**
     * Elimina todos los grupos de producto locales.
     */
    override suspend fun refreshData() {
        // This removes every local group product row and fetches nothing. getAll returns an empty
        // list until new rows are inserted.
        groupProductDAO.deleteAll()
    }
}
