/*
 * Imports a delimited text catalog download into ActiveAndroid tables and answers per-client
 * questions about visibility, suggestion, price and stock for articles. importArticulos runs
 * clearCatalog and then importarDatos, which reads a header of block counts and walks consecutive
 * line ranges: change reasons, rubros, lineas (then linked back to their rubros), optional IVA
 * rates and finally articles, each block in its own transaction. createArticulo turns one article
 * line into an Articulo plus ArticuloSugerido rows, using two map fields that importarDatos must
 * create first. The query methods read prices from the pipe-separated precios string, suggestion
 * rows from the session manager, and fall back to LazyDataCache price lookups.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import app.article.ArticlePosition
import app.data.LazyDataCache
import app.dao.ArticuloRepository as ArticuloDAO
import app.repository2.ArticuloRepository
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.ArticuloSugerido
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.FormaDePago
import com.fenmelor.pic.model.Iva
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.MotivoDeCambio
import com.fenmelor.pic.model.MotivoDeNoCompra
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Rubro
import com.fenmelor.pic.services.GescomDashboardingService
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.StringUtils
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * Scoped as a singleton, so the two de-duplication map fields below are shared by every caller of
 * createArticulo and are replaced at the start of each importarDatos run.
 */
@Singleton
class ArticuloRepositoryImpl @Inject constructor(
    val gescomDashboardingService: GescomDashboardingService,
    val articuloDAO: ArticuloDAO,
    val cacheCtrl: LazyDataCache
) : ArticuloRepository {
    /**
     * Returns the raw Retrofit response, so callers check success and body themselves.
     */
    override suspend fun fetchArticulos(): Response<List<ArticlePosition>> {
        return gescomDashboardingService.getArticlePosition()
    }

    /**
     * refreshData also ends up here, so both reset paths go through the DAO's resetPositions2.
     */
    override suspend fun resetArticlePositions() {
        articuloDAO.resetPositions2()
    }

    /**
     * Holds codes of suggested articles whose ArticuloSugerido rows were already written in the
     * current import.
     */
    var sugeridosProcesados: HashMap<String?, String?>? = null
    /**
     * Holds codes of articles already saved in the current import. It is null until importarDatos
     * assigns it, so calling createArticulo before that throws at the !! check.
     */
    var articulosProcesados: HashMap<String?, String?>? = null
    /**
     * Reads fields by position: 0 code, 1 description, 2 prices, 3 linea key, 4 rubro key; fields
     * from index 5 on are optional and take a default when the line is shorter. Index 26 is never
     * read. Any exception is logged and rethrown, so the article transaction in importarDatos ends
     * without success. The Articulo is returned even when a duplicate code means it was not saved.
     */
    fun createArticulo(
        map: HashMap<String, Linea>,
        rubros: HashMap<String, Rubro>,
        ivas: HashMap<String?, Iva?>,
        ss: Array<String>
    ): Articulo {
        var articulo: Articulo = Articulo()
        try {
            articulo.codigo = ss[0]
            articulo.descripcion = ss[1]
            articulo.precios = ss[2]

            // The lookup keys are "1".."n" as built by importarDatos, so ss[3] and ss[4] must be
            // 1-based positions; a key not in a map gives null.
            articulo.linea = map[ss[3]]
            articulo.rubro = rubros[ss[4]]

            articulo.capacidad = if (ss.size > 5) ss[5] else ""
            // Pack falls back to "1" when the field is missing or StringUtils.isInteger rejects
            // it.
            articulo.pack = if ((ss.size > 6) && StringUtils.isInteger(
                    ss[6]
                )
            ) ss[6] else "1"
            articulo.impuestoInt = if (ss.size > 7) ss[7] else "0"
            articulo.topeDesc = if ((ss.size > 8) && StringUtils.isNumeric(
                    ss[8]
                )
            ) ss[8] else ""
            articulo.costo = if (ss.size > 9) ss[9] else ""
            articulo.topeSinC = if (ss.size > 10) ss[10] else ""
            articulo.unidMinVta = if (ss.size > 11) ss[11] else ""
            articulo.unidMultVta = if (ss.size > 12) ss[12] else ""
            articulo.filtroRamos = if (ss.size > 13) ss[13] else ""
            articulo.filtroCodCliente = if (ss.size > 14) ss[14] else ""
            // An IVA code missing from ivas, or a line with 16 fields or fewer, falls back to the
            // "IVA_DEFAULT" entry. ivas only holds codes from the IVA block, so iva is null when
            // that block has no such code either.
            articulo.iva =
                if (ss.size > 15) if (ivas[ss[15]] != null) ivas[ss[15]] else ivas["IVA_DEFAULT"] else ivas["IVA_DEFAULT"]

            articulo.esSugerido = if (ss.size > 16) ss[16] else ""

            articulo.filtroRamosSug = if (ss.size > 17) ss[17] else ""
            articulo.filtroCodClienteSug = if (ss.size > 18) ss[18] else ""
            articulo.codigoBarra = if (ss.size > 19) ss[19] else ""
            articulo.marca = if (ss.size > 20) ss[20] else ""
            articulo.isIvaTasaCero = (if (ss.size > 21) ss[21] else "") == "1"
            articulo.calibre = if (ss.size > 22) ss[22] else ""
            articulo.unidadnegocio = if (ss.size > 23) ss[23] else ""
            articulo.grupo = if (ss.size > 24) ss[24] else ""
            articulo.unidMaxVta = if (ss.size > 25) ss[25] else ""
            // sPeso is reused for index 31 below. A weight that is empty or fails isNumeric
            // becomes 0.0, a numeric one is rounded to three decimals, and lines with 27 fields or
            // fewer leave peso unset.
            var sPeso = ""
            if (ss.size > 27) {
                sPeso = ss[27]
                articulo.peso =
                    if (sPeso.isEmpty() || !StringUtils.isNumeric(sPeso)) 0.0 else StringUtils.round(sPeso.toDouble(), 3)
            }
            articulo.esPesable =
                (if (ss.size > 28) ss[28] else "") == "1"
            articulo.proveedor =
                (if (ss.size > 29) ss[29] else "")
            articulo.canasta =
                (if (ss.size > 30) ss[30] else "")

            if (ss.size > 31) {
                sPeso = ss[31]
                // An empty or non-integer value stores null rather than zero.
                articulo.unidadesPorBulto =
                    if (sPeso.length > 0 && StringUtils.isInteger(sPeso)) sPeso.toInt() else null
            }

            // Reads the same field as esSugerido above; only the exact value "1" marks a
            // suggestion.
            val sEsSugerido = if (ss.size > 16) ss[16] else ""
            if (sEsSugerido == "1") {
                // Each code writes its suggestion rows only once per import, even if it appears on
                // several lines.
                if (!sugeridosProcesados!!.containsKey(ss[0])) {
                    sugeridosProcesados!![ss[0]] = ""

                    var filtroCodigoCliente = if (ss.size > 18) ss[18] else ""
                    var filtroRamos = if (ss.size > 17) ss[17] else ""
                    // When the filter contains a pipe anywhere, its first character is dropped, so
                    // "|A|B" becomes "A|B".
                    if (filtroCodigoCliente.contains("|") && filtroCodigoCliente.length > 1) filtroCodigoCliente =
                        filtroCodigoCliente.substring(1, filtroCodigoCliente.length)
                    if (filtroRamos.contains("|") && filtroRamos.length > 1) filtroRamos =
                        filtroRamos.substring(1, filtroRamos.length)
                    // Writes one row per ramo, uppercased with the default locale and with an
                    // empty client filter; the loop below writes one row per client code with an
                    // empty ramo filter.
                    if (filtroRamos.trim { it <= ' ' } != "") {
                        val sArray = StringUtils.split(filtroRamos, '|')
                        for (element in sArray) {
                            val sugerido = ArticuloSugerido()
                            sugerido.codigo = ss[0]
                            sugerido.descripcion = ss[1]
                            sugerido.filtroRamo = element.toString().uppercase(Locale.getDefault())
                            sugerido.filtroCodigoCliente = ""
                            sugerido.save()
                        }
                    }
                    if (filtroCodigoCliente.trim { it <= ' ' } != "") {
                        val sArray = StringUtils.split(filtroCodigoCliente, '|')
                        for (element in sArray) {
                            val sugerido = ArticuloSugerido()
                            sugerido.codigo = ss[0]
                            sugerido.descripcion = ss[1]
                            sugerido.filtroRamo = ""
                            sugerido.filtroCodigoCliente = element
                            sugerido.save()
                        }
                    }
                }
            }

            // Only the first line with a given code is saved; later duplicates in the same import
            // are built but not written.
            if (!articulosProcesados!!.containsKey(ss[0])) {
                articulosProcesados!![ss[0]] = ""
                articulo.save()
            }
        } catch (e: Exception) {
            AppLogger.logDebug("err", e.message ?: "")
            throw e
        }
        return articulo
    }

    /**
     * Answers from LazyDataCache rather than the DAO, unlike findArticuloByCode.
     */
    override fun getArticuloByCode(codigoArticulo: String): Articulo {
        val articulo = cacheCtrl.buscarArticulo(codigoArticulo)

        return articulo
    }

    fun saveFormaDePago(ss: Array<String>) {
        var f = FormaDePago()

        f.codigo = ss[0]
        f.descripcion = ss[1]
        f.save()
    }

    fun saveMotivoDeNoCompra(ss: Array<String>) {
        var f = MotivoDeNoCompra()

        f.codigo = ss[0]
        f.descripcion = ss[1]
        f.save()
    }

    fun importarDatos(articulosBajados: String): String {
        var sStatus = "OK"

        try {
            val map = HashMap<String, Linea>()
            val rubros = HashMap<String, Rubro>()
            val ivas = HashMap<String?, Iva?>()

            // La primera linea es el encabezado con las cantidades de cada bloque
            val sBloques = articulosBajados.split("\n").toTypedArray()
            val sEncabezado = sBloques[0].split("|").toTypedArray()

            var ss = sEncabezado[0].split(",").toTypedArray()
            val motCambios = ss
            ss = sEncabezado[1].split(",").toTypedArray()
            val rubrosN = ss
            ss = sEncabezado[3].split(",").toTypedArray()
            val skusN = ss

            val motivosIni = 1
            // Counts are parsed before the MotCambios name check, so a non-numeric count throws
            // first and reaches the outer catch instead.
            val motivosFin = motivosIni + motCambios[1].toInt()
            val cantRubros = rubrosN[1].toInt()
            val cantSkus = skusN[1].toInt()
            if (motCambios[0] != "MotCambios") {
                sStatus = "Error: Leyendo encabezado MotCambios."
                return sStatus
            }

            // MotivosDeCambio
            ActiveAndroid.beginTransaction()
            try {
                for (i in motivosIni until motivosFin) {
                    ss = sBloques[i].split(";").toTypedArray()
                    val mCambio = MotivoDeCambio()
                    mCambio.codigo = ss[0]
                    mCambio.descripcion = ss[1]
                    mCambio.save()
                }
                ActiveAndroid.setTransactionSuccessful()
            } catch (e: Exception) {
                sStatus = "Error: Creando motivos de cambio. " + e.message
                return sStatus
            } finally {
                ActiveAndroid.endTransaction()
            }

            // Rubros
            val rubrosIni = motivosFin
            // Each rubro gets codigo equal to its 0-based position but is stored under the 1-based
            // key, e.g. the first rubro has codigo "0" and key "1". Raw fields go to skusL for the
            // linking step: fields 1 and 2 are the first and last 0-based linea positions the
            // rubro covers.
            var index = 0
            val skusL = ArrayList<Array<String>>()
            val rubrosFin = rubrosIni + cantRubros
            ActiveAndroid.beginTransaction()
            try {
                var i = rubrosIni

                run {
                    while (i < rubrosFin) {
                        ss = sBloques[i].split(",").toTypedArray()
                        skusL.add(ss)
                        val r = Rubro()
                        r.name = ss[0]
                        r.codigo = index.toString()
                        index++
                        rubros[index.toString()] = r
                        r.save();
                        i++
                    }
                    ActiveAndroid.setTransactionSuccessful()
                }

            } catch (e: Exception) {
                sStatus = "Error: Creando rubro. " + e.message
                return sStatus
            } finally {
                ActiveAndroid.endTransaction()
            }

            // Linea
            index = 0
            val lineasIni = rubrosFin
            // The linea count is the last rubro's field 2 plus one; skusL and rubros both have one
            // entry per rubro line. With zero rubros the index is -1, and the resulting exception
            // reaches the outer catch.
            val lineasFin = lineasIni + skusL.get(rubros.size - 1)[2].toInt() + 1
            ActiveAndroid.beginTransaction()
            try {
                var i = lineasIni

                run {
                    while (i < lineasFin) {
                        ss = sBloques[i].split(",").toTypedArray()
                        val l = Linea()
                        l.name = ss[0]

                        // Like rubros, codigo is 0-based while the map key is 1-based. artCount
                        // counts the inclusive range of fields 1 and 2, e.g. "5" and "12" give 8.
                        l.codigo = index.toString()
                        val iArtSKU1 = ss[1].toInt()
                        val iArtSKU3 = ss[2].toInt()
                        l.artCount = iArtSKU3 - iArtSKU1 + 1
                        if ((ss.size > 3)) l.tieneArtSugeridos = ss[3] == "1"
                        index++
                        map[index.toString()] = l;
                        l.save();
                        i++
                    }

                    // Enlazo linea con rubro
                    run {
                        var i = 0
                        val len = rubros.size
                        while (i < len) {
                            var rubro = rubros[(i + 1).toString()]
                            var iArtSKU1 = skusL.get(i)[1].toInt()
                            var iArtSKU3 = skusL.get(i)[2].toInt()
                            var j = iArtSKU1
                            while (j <= iArtSKU3) {
                                var l = map[(j + 1).toString()]
                                l!!.rubro = rubro
                                l.save()
                                j++
                            }
                            i++
                        }
                    }
                }
                ActiveAndroid.setTransactionSuccessful()
            } catch (e: Exception) {
                sStatus = "Error: Creando lineas. " + e.message
                return sStatus
            } finally {
                ActiveAndroid.endTransaction()
            }

            // IVA
            if (sEncabezado.size > 4) {
                val iCantIva = sEncabezado[4].split(",").toTypedArray()[1].toInt()
                if (iCantIva > 0) {
                    val ivaIni = lineasFin + cantSkus
                    val ivaFin = ivaIni + iCantIva

                    ActiveAndroid.beginTransaction()
                    try {
                        var i = ivaIni
                        while (i < ivaFin) {
                            ss = sBloques[i].split(";").toTypedArray()
                            // Lines with fewer than two ';' fields are skipped, and a non-numeric
                            // rate is stored as 0.0. This block has no catch, so a failure rolls
                            // it back and is reported as "Error: Creando articulos."
                            if (ss.size > 1) {
                                val iva = Iva()
                                iva.codigo = ss[0]
                                iva.valor = if (StringUtils.isNumeric(ss[1])) ss[1].toDouble() else 0.0
                                ivas[iva.codigo] = iva
                                iva.save();
                            }
                            i++
                        }
                        ActiveAndroid.setTransactionSuccessful()
                    } finally {
                        ActiveAndroid.endTransaction()
                    }
                }
            }

            // Articulo
            val articulosIni: Int
            val articulosFin: Int
            articulosIni = lineasFin
            articulosFin = articulosIni + cantSkus

            // Fresh maps per import, so duplicate detection never carries over from an earlier
            // run.
            this.sugeridosProcesados = HashMap<String?, String?>()
            this.articulosProcesados = HashMap<String?, String?>()

            ActiveAndroid.beginTransaction()
            try {
                var i = articulosIni
                while (i < articulosFin) {
                    // Fetch art
                    ss = sBloques[i].split(";").toTypedArray()
                    var codigo_articulo = ss[0]
                    if (codigo_articulo.contains(".002")) {
                        saveMotivoDeNoCompra(ss)
                        i++
                        continue
                    }
                    if (codigo_articulo.contains(".003")) {
                        saveFormaDePago(ss)
                        i++
                        continue
                    }

                    // Solo importa que el rubro exista; createArticulo detecta al vuelo los sugeridos
                    if (rubros[ss[4]] == null) {
                        i++
                        continue
                    }
                    var rubro: Rubro? = rubros[ss[4]]
                    // Lines whose rubro has a null name, or whose code is "0" or "000", are
                    // skipped as well.
                    if ((rubro!!.name == null) || codigo_articulo == "0" || codigo_articulo == "000") {
                        i++
                        continue
                    }

                    createArticulo(map, rubros, ivas, ss)

                    i++
                }

                // The article block is all-or-nothing: one failing line rolls back every article
                // and suggestion row from this run.
                ActiveAndroid.setTransactionSuccessful()
            } finally {
                ActiveAndroid.endTransaction()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sStatus =
                "Error: Creando articulos. " + e.message
        }

        return sStatus
    }

    /**
     * A null filter becomes a single empty element, which isArticuloAllowed treats as no filter.
     */
    fun splitFiltroCodCliente(articulo: Articulo): Array<String> {
        val filtroCodCliente: String? = articulo.filtroCodCliente
        return if (filtroCodCliente != null)
            StringUtils.split(filtroCodCliente, '|')
        else
            arrayOf("")
    }

    fun splitFiltroRamos(articulo: Articulo): Array<String> {
        val filtroRamos: String? = articulo.filtroRamos
        return if (filtroRamos != null)
            StringUtils.split(filtroRamos, '|')
        else
            arrayOf("")
    }


    /**
     * Removes every "L", so "L3" becomes 3 and selects the third entry (index 2) of the
     * pipe-separated prices. A non-numeric list, a zero list or a position past the end returns
     * "".
     */
    fun findPrecioPorLista(articulo: Articulo, lista: String): String {
        var sListaPrecio: String = lista.replace("L", "")

        // La lista de precios elegida para el cliente es la posicion que debo buscar en el precio, no el ID
        var iListaPrecioSelected: Int = 0

        var sPrecio: String = ""
        try {
            iListaPrecioSelected = sListaPrecio.toInt()
            sPrecio = getArticuloPrecios(articulo).get(iListaPrecioSelected - 1)
        } catch (e: Exception) {
            sPrecio = ""
        }
        return sPrecio
    }

    /**
     * Rows must match the article code and then one of these: a client filter of "*", a client
     * filter equal to the client code, a ramo filter of "*", or a ramo filter exactly equal to the
     * client's ramo name. Ramos were stored uppercase at import. Returns at the first match and
     * otherwise scans the whole list.
     */
    fun isSugeridoParaCliente(articulo: Articulo, cliente: Cliente): Boolean {

        // La validación la hago sobre la lista de sugeridos
        var aSugeridos: List<ArticuloSugerido> = MyApp.getInstance().sessionManager.getSugeridos()

        var pSugeridoCodigo: String? = cliente.codigo
        var pSugeridoRamo: String? =
            if (cliente.ramo == null) "" else cliente.ramo!!.name

        var bSugerido: Boolean = false
        var sugeridoCod: String? = ""
        var sugeridoRamo: String? = ""
        for (elem in aSugeridos) {
            bSugerido = false
            val articuloCodigo: String? = elem.codigo
            sugeridoCod = elem.filtroCodigoCliente
            sugeridoRamo = elem.filtroRamo

            if (articuloCodigo == articulo.codigo) {
                val tieneAsignacion = "*" == sugeridoCod
                val tieneCodigoEspecifico = sugeridoCod != null && sugeridoCod == pSugeridoCodigo

                // Sugerido para todos (*), para el codigo del cliente o para su ramo
                bSugerido = (tieneAsignacion
                        || tieneCodigoEspecifico
                        || ("*" == sugeridoRamo)
                        || ((sugeridoRamo != null) && (sugeridoRamo == pSugeridoRamo))
                        )

                if (bSugerido) return true
            }
        }
        return false
    }

    /**
     * Ignores the article: true if any suggestion row targets the client by code, by ramo name
     * ignoring case, or by "*". Exceptions are printed and give false.
     */
    override fun hasSugeridosForCliente(cliente: Cliente): Boolean {
        // La validación la hago sobre la lista de sugeridos
        val sugeridos: List<ArticuloSugerido> = MyApp.getInstance().sessionManager.getSugeridos()

        try {
            if (sugeridos.size > 0) {
                for (elem in sugeridos) {
                    // si el filtro de codigo o de ramo en sugeridos coincide o es "*", es para el cliente
                    if ((elem.filtroCodigoCliente == cliente.codigo) || ((cliente.ramo != null) && elem.filtroRamo.equals(
                            cliente.ramo!!.name,
                            ignoreCase = true
                        )) || (elem.filtroRamo == "*") || (elem.filtroCodigoCliente == "*")
                    )
                        return true
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }


    /**
     * Allowed when a ramo element equals the client's ramo name or a code element equals the
     * client code, or when either filter splits to exactly one empty element, which opens it to
     * everyone. Example: ramos "A|B" with such an empty code filter still allows a client of ramo
     * "C". The price check can then only turn true into false.
     */
    override fun isArticuloAllowed(articulo: Articulo, cliente: Cliente): Boolean {

        val aRamos: Array<String> = splitFiltroRamos(articulo)
        val aCodigos: Array<String> = splitFiltroCodCliente(articulo)

        var cantRamos: Int = aRamos.size
        var cantCodigos: Int = aCodigos.size

        var result: Boolean = true

        // article disponible si los filtros de ramos y clientes estan vacios
        if ((cantRamos != 0) || (cantCodigos != 0)) {

            val codigoCliente: String? = cliente.codigo
            var nombreRamo: String? = ""
            if (cliente.ramo != null) nombreRamo = cliente.ramo!!.name

            result = false
            val checkVacioCliente = (cantCodigos == 1) && (aCodigos[0] == "")
            val checkVacioRamo = (cantRamos == 1) && (aRamos[0] == "")
            for (j in 0 until cantRamos) if ("" == aRamos[j] && checkVacioRamo || nombreRamo == aRamos[j]) result =
                true
            for (j in 0 until cantCodigos) if ("" == aCodigos[j] && checkVacioCliente || codigoCliente == aCodigos[j]) result =
                true

        }
        // check lista de precio solo si el preference lo especifica
        if (MyApp.getInstance().sessionManager.getOcultarPreciosCero() == true) {
            val codigoLista = cliente.lista
            val sPrecio: String = findPrecioPorLista(articulo, codigoLista)
            val blPrecioEnCero: Boolean = sPrecio == ""
            if (blPrecioEnCero) {
                // Puede que el articulo tenga el precio requerido en la lista pero no el codigo de la columna de precio,
                // por tanto no tiene nada en el string de precio.
                val lprecio = cacheCtrl.buscarPrecioEnListas(articulo, cliente)
                if (!lprecio.encontrado) result = false
            }
        }

        return result
    }

    override fun isArticuloSugerido(articulo: Articulo, cliente: Cliente): Boolean {
        var ahora: Long = System.currentTimeMillis()
        var result = isSugeridoParaCliente(articulo, cliente)

        return result

    }

    override fun getArticulosByLinea(linea: Linea, orderBy: String): List<Articulo> {
        return this.articuloDAO.getByLinea(linea, orderBy)
    }

    override fun findArticuloByCode(codProducto: String): Articulo? {
        return this.articuloDAO.findByCode(codProducto)
    }

    override fun clearCatalog() {
        this.articuloDAO.clearAll()
    }

    override fun getArticuloPrecios(articulo: Articulo): Array<String> {
        return StringUtils.split(articulo.precios, '|')
    }

    @Throws(Exception::class)
    override fun importArticulos(datos: String): String {
        // Whatever clearAll removes is gone even when importarDatos later returns an error string,
        // so only the blocks that committed remain.
        clearCatalog()
        return importarDatos(datos)
    }

    override fun getAllArticulos(): List<Articulo> {
        return this.articuloDAO.getAll()
    }

    /**
     * Throws on a null list through !!. A missing price becomes "0" and a comma decimal is
     * accepted, so "12,50" gives 12.5. An unparsable value prints a stack trace and returns 0.0.
     */
    override fun getArticuloPrice(articulo: Articulo, lista: String?): Double {
        val sPrecio: String = findPrecioPorLista(articulo, lista!!)
        val precioStr: String = if (sPrecio == "") "0" else
            sPrecio

        try {
            return precioStr.replace(',', '.').trim { it <= ' ' }.toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            return 0.0
        }


    }

    companion object {}

    /**
     * Stock in bulks: pack is the divisor, and a missing, non-numeric, zero or negative pack
     * counts as 1. Example: 2 bulks, 9 units and pack "6" give 3.5.
     */
    override fun getStock(articulo: Articulo, lista: String): Double {
        val pack = articulo.pack?.toDoubleOrNull()?.takeIf { it > 0 } ?: 1.0
        return (articulo.bultosEnStock ?: 0) + (articulo.unidadesEnStock ?: 0) / pack
    }

    /**
     * An empty list or one containing '|' counts as having no own list and gives 0.0 without
     * calling getArticuloPrice, which would throw on null.
     */
    private fun precioEnListaPropia(articulo: Articulo, lista: String?): Double =
        if (lista.isNullOrEmpty() || lista.contains("|")) 0.0 else getArticuloPrice(articulo, lista)

    /**
     * True only with a client and either a positive price in its own list or a LazyDataCache hit.
     */
    override fun estaEnListaVigente(articulo: Articulo, cliente: Cliente?): Boolean =
        cliente != null && (precioEnListaPropia(articulo, cliente.lista) > 0.0 || cacheCtrl.buscarPrecioEnListas(articulo, cliente).encontrado)

    override fun tienePermisoSugeridos(cliente: Cliente?): Boolean = cliente != null && hasSugeridosForCliente(cliente)

    /**
     * Uses the own-list price when it is positive, otherwise the price LazyDataCache finds across
     * lists.
     */
    override fun getPrecioTexto(lista: String?, articulo: Articulo, cliente: Cliente?): String {
        val propio = precioEnListaPropia(articulo, lista)
        return StringUtils.formatPrecio(if (propio > 0.0) propio else cacheCtrl.buscarPrecioEnListas(articulo, cliente).precio)
    }

    /** Clears the stored articles; the next download loads them again. */
    override suspend fun refreshData() = resetArticlePositions()
}
